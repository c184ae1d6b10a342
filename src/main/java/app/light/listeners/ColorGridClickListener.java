/*
 * Handles three colour swatches of the multi-light screen. Each click marks one swatch as selected
 * through the host and fills the host's light view with the matching colour resource.
 */
package app.light.listeners;

import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.MultiLightActivity;

public final class ColorGridClickListener implements View.OnClickListener {

    public final int index;

    public final MultiLightActivity host;

    public ColorGridClickListener(MultiLightActivity multiLightActivity, int index) {

        this.index = index;
        this.host = multiLightActivity;
    }

    @Override

    public final void onClick(View view) {

        // Index 0 is red and 1 is violet. Any other index, including negative ones, falls through
        // to green.
        switch (this.index) {


            case 0:
                MultiLightActivity host = this.host;
                // Each branch pairs a swatch view with its own colour resource. Changing one
                // without the other leaves the marked swatch and the painted colour out of step.
                host.selectColor(host.redView);
                host.lightView.setBackgroundColor(host.getResources().getColor(R.color.color_ff0000));
                break;


            case 1:
                MultiLightActivity host2 = this.host;
                host2.selectColor(host2.violetView);
                host2.lightView.setBackgroundColor(host2.getResources().getColor(R.color.color_8b00ff));
                break;


            default:
                MultiLightActivity host3 = this.host;
                host3.selectColor(host3.greenView);
                host3.lightView.setBackgroundColor(host3.getResources().getColor(R.color.color_00ff00));
                break;
        }
    }
}
