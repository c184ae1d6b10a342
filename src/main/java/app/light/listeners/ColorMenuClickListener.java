/*
 * Handles three controls of the multi-light screen. One closes the screen, and the other two mark
 * cyan or orange through the host and paint the host's light view with that colour.
 */
package app.light.listeners;

import android.app.Activity;
import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.MultiLightActivity;

public final class ColorMenuClickListener implements View.OnClickListener {

    public final int index;

    public final MultiLightActivity host;

    public ColorMenuClickListener(MultiLightActivity multiLightActivity, int index) {

        this.index = index;
        this.host = multiLightActivity;
    }

    @Override

    public final void onClick(View view) {

        // Index 0 finishes the host activity instead of changing colour. Index 1 is cyan, and any
        // other value is orange.
        switch (this.index) {


            case 0:
                MultiLightActivity multiLightActivity = this.host;
                // Widening to Activity changes only the static type, so finish() runs on the same
                // host object.
                Activity activity = multiLightActivity;
                activity.finish();
                break;


            case 1:
                MultiLightActivity host = this.host;
                host.selectColor(host.cyanView);
                host.lightView.setBackgroundColor(host.getResources().getColor(R.color.color_00ffff));
                break;


            default:
                MultiLightActivity host2 = this.host;
                host2.selectColor(host2.orangeView);
                host2.lightView.setBackgroundColor(host2.getResources().getColor(R.color.color_ff7f00));
                break;
        }
    }
}
