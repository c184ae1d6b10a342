/*
 * Opens four tools from the tools main screen, picked by the index given at construction. These
 * are the camera magnifier by direct Intent, ShengChenActivity, the magnifier through its
 * companion start helper, and DriverQuestionActivity.
 */
package app.light.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.ShengChenActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.new_.DriverQuestionActivity;

public final class ToolsPanelClickListener implements View.OnClickListener {

    public final int index;

    public final ToolsMainActivity host;

    public ToolsPanelClickListener(ToolsMainActivity toolsMainActivity, int index) {

        this.index = index;
        this.host = toolsMainActivity;
    }

    @Override

    public final void onClick(View view) {

        // Cases 0, 1 and 2 are explicit. Every other index, not only 3, falls to the default and
        // opens DriverQuestionActivity.
        switch (this.index) {


            case 0:
                ToolsMainActivity host = this.host;
                Context context = host;
                Intent intent = new Intent(context, NewCameraMagnifygActivity.class);
                // This is the same direct magnifier launch as in ToolsMainClickListener, but it
                // sends 1 as the viewFromType extra.
                intent.putExtra("viewFromType", 1);
                context.startActivity(intent);
                break;


            case 1:
                ToolsMainActivity host2 = this.host;
                Activity activity = host2;
                activity.startActivity(new Intent(activity, ShengChenActivity.class));
                break;


            case 2:
                ToolsMainActivity host3 = this.host;
                // Starts the magnifier through its companion helper with 2 and true instead of a
                // hand-built Intent.
                NewCameraMagnifygActivity.Companion.start(host3, 2, true);
                break;


            default:
                ToolsMainActivity host4 = this.host;
                Activity activity2 = host4;
                activity2.startActivity(new Intent(activity2, DriverQuestionActivity.class));
                break;
        }
    }
}
