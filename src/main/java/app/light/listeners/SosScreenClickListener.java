/*
 * Drives two controls of the multi-function screen. One switches the SOS control to its active
 * look and starts SOS through TorchHelper; the other opens the screen light activity.
 */
package app.light.listeners;

import android.content.Intent;
import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.MultiFunctionActivity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.utils.TorchHelper;

public final class SosScreenClickListener implements View.OnClickListener {

    public final int index;

    public final MultiFunctionActivity host;

    public SosScreenClickListener(MultiFunctionActivity multiFunctionActivity, int index) {
        this.index = index;
        this.host = multiFunctionActivity;
    }

    @Override

    public final void onClick(View view) {
        MultiFunctionActivity host;
        // Index 0 is SOS, and any other index opens the screen light. Each branch returns at once,
        // so nothing runs after the switch.
        switch(this.index) {
            case 0:
                host = this.host;
                // The layout, icon and text are restyled to the on state before
                // TorchHelper.startSos is called.
                host.sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
                host.sosIcon.setImageResource(R.mipmap.ic_multifunction_sos_on);
                host.sosText.setTextColor(host.getResources().getColor(R.color.color_f3f3f3));
                TorchHelper.startSos(host);
                return;
            default:
                host = this.host;
                host.startActivity(new Intent(host, ScreenLightActivity.class));
                return;
        }
    }
}
