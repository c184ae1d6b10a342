/*
 * One listener class serves two buttons of the date/time screen, with the mode chosen when it is
 * built. Mode 0 finishes the activity; any other mode opens the detail screen with the chosen date
 * and hour as extras.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralterix.bc.ShengChenActivity;
import com.ralterix.bc.ShengChenDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ShengChenActivity activity;

    /**
     * The mode is fixed per instance, so each button needs its own listener.
     */
    public NavigationClickListener(ShengChenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the screen, any other mode opens the detail screen
        switch (mode) {
            case 0:
                Activity current = this.activity;
                int classId = ShengChenActivity.CLASS_ID;
                Intrinsics.checkNotNullParameter(current, "this$0");
                current.finish();
                return;
            default:
                ShengChenActivity owner = this.activity;
                int detailClassId = ShengChenActivity.CLASS_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent = new Intent(owner, ShengChenDetailActivity.class);
                // The values are read when the button is clicked, so the date and hour picked most
                // recently are the ones sent.
                intent.putExtra("DATE", owner.currDate);
                intent.putExtra("HOUR", owner.currHour);
                owner.startActivity(intent);
                return;
        }
    }
}
