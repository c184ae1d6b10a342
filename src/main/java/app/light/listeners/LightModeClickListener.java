/*
 * Starts one of two lighting screens from the multi-function screen, picked by the index fixed
 * when the listener is built for a given button.
 */
package app.light.listeners;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.MultiFunctionActivity;
import com.ralterix.bc.largeread.activity.MultiLightActivity;

public final class LightModeClickListener implements View.OnClickListener {

    public final int index;

    /**
     * Used both as the Context for the Intent and as the caller of startActivity.
     */
    public final MultiFunctionActivity host;

    public LightModeClickListener(MultiFunctionActivity multiFunctionActivity, int index) {

        this.index = index;
        this.host = multiFunctionActivity;
    }

    @Override

    public final void onClick(View view) {
        MultiFunctionActivity host;
        // Index 0 opens the flashlight screen. Any other index opens the multi-colour light
        // screen.
        switch (this.index) {


            case 0:
                host = this.host;
                host.startActivity(new Intent(host, FlashLightActivity.class));
                   break;


            default:
                host = this.host;
                host.startActivity(new Intent(host, MultiLightActivity.class));
                break;
        }
    }
}
