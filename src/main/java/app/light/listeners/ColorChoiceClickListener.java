/*
 * Sets the multi-light screen to yellow or blue. A click marks the chosen swatch through the
 * host's selectColor and then paints the host's light view in that colour.
 */
package app.light.listeners;

import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.MultiLightActivity;

public final class ColorChoiceClickListener implements View.OnClickListener {

    public final int index;

    /**
     * The activity whose swatch views and light view this listener reads and changes.
     */
    public final MultiLightActivity host;

    public ColorChoiceClickListener(MultiLightActivity multiLightActivity, int index) {

        this.index = index;
        this.host = multiLightActivity;
    }

    @Override

    public final void onClick(View view) {

        // Index 0 picks yellow. Every other index, with no range check, picks blue.
        switch (this.index) {


            case 0:
                MultiLightActivity host = this.host;
                host.selectColor(host.yellowView);
                host.lightView.setBackgroundColor(host.getResources().getColor(R.color.color_ffff00));
                break;


            default:
                MultiLightActivity host2 = this.host;
                host2.selectColor(host2.blueView);
                host2.lightView.setBackgroundColor(host2.getResources().getColor(R.color.color_0000ff));
                break;
        }
    }
}
