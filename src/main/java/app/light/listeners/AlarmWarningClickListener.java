/*
 * Opens one of two light screens from the multi-function screen. Each instance is bound to a host
 * activity and an index when it is built, and a click starts the matching activity from that host.
 */
package app.light.listeners;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.AlarmLightActivity;
import com.ralterix.bc.largeread.activity.MultiFunctionActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;

public final class AlarmWarningClickListener implements View.OnClickListener {

    public final int index;

    public final MultiFunctionActivity host;

    public AlarmWarningClickListener(MultiFunctionActivity multiFunctionActivity, int index) {

        this.index = index;
        this.host = multiFunctionActivity;
    }

    @Override

    public final void onClick(View view) {
        MultiFunctionActivity host;
        // Index 0 opens the alarm light. Any other value, not only 1, falls to the default and
        // opens the warning light.
        switch (this.index) {


            case 0:
                host = this.host;
                host.startActivity(new Intent(host, AlarmLightActivity.class));
                break;


            default:
                host = this.host;
                host.startActivity(new Intent(host, WarningLightActivity.class));
                break;
        }
    }
}
