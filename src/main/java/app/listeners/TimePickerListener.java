/*
 * Handles the confirm button of the time dialog. It stores the picked hour and minute on the
 * activity as unpadded strings and shows the hour in the activity's hour text. The navigation
 * listener later sends the stored hour to the detail screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TimePicker;

import binding.ShengChenViews;

import com.ralterix.bc.ShengChenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerListener implements DialogInterface.OnClickListener {
    public final ShengChenActivity activity;
    public final TimePicker timePicker;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShengChenActivity owner = this.activity;
        TimePicker picker = this.timePicker;
        int classId = ShengChenActivity.CLASS_ID;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(picker, "$timePicker");
        // getHour returns 0 to 23 and is stored without padding, so 9 becomes "9", unlike the
        // padded date fields.
        owner.currHour = String.valueOf(picker.getHour());
        // The minute is stored and logged but never shown.
        owner.currMinute = String.valueOf(picker.getMinute());
        Log.d("pppppp", Intrinsics.stringPlus("currHour>>", owner.currHour));
        Log.d("pppppp", Intrinsics.stringPlus("currMinute>>", owner.currMinute));
        ShengChenViews shengChenViews = owner.binding;
        // Both fields are already set here, so a null binding throws after the activity's state
        // has changed.
        Intrinsics.checkNotNull(shengChenViews);
        shengChenViews.hourText.setText(owner.currHour);
        dialog.cancel();
    }

    public TimePickerListener(ShengChenActivity activity, TimePicker timePicker) {
        this.activity = activity;
        this.timePicker = timePicker;
    }
}
