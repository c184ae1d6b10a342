/*
 * Opens four entries from the tools main screen: MyActivity, YouJiaActivity, and two launches of
 * the camera magnifier through its companion start helper that differ only in the integer they
 * pass.
 */
package app.light.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.YouJiaActivity;
import com.ralterix.bc.largeread.activity.MyActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

public final class ToolsShortcutClickListener implements View.OnClickListener {

    public final int index;

    public final ToolsMainActivity host;

    public ToolsShortcutClickListener(ToolsMainActivity toolsMainActivity, int index) {
        this.index = index;
        this.host = toolsMainActivity;
    }

    @Override

    public final void onClick(View view) {
        // Index 0 opens MyActivity and 1 opens YouJiaActivity. Index 2 passes 15 to the magnifier,
        // and any other index passes 5.
        switch (this.index) {

            case 0:
                ToolsMainActivity host = this.host;
                // Holding the host as Activity only changes the static type, so startActivity runs
                // on the same object.
                Activity activity = host;
                activity.startActivity(new Intent(activity, MyActivity.class));
                break;


            case 1:
                ToolsMainActivity host2 = this.host;
                Activity activity2 = host2;
                activity2.startActivity(new Intent(activity2, YouJiaActivity.class));
                break;


            case 2:
                ToolsMainActivity host3 = this.host;
                NewCameraMagnifygActivity.Companion.start(host3, 15, true);
                break;

            default:
                ToolsMainActivity host4 = this.host;
                NewCameraMagnifygActivity.Companion.start(host4, 5, true);
                break;
        }
    }
}
