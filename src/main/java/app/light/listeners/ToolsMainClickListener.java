/*
 * Opens three tools from the tools main screen. Index 0 starts the camera magnifier with an
 * explicit Intent, 1 opens ChePaiSearchActivity, and any other index uses the magnifier's
 * companion start helper.
 */
package app.light.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.ChePaiSearchActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

public final class ToolsMainClickListener implements View.OnClickListener {

    public final int index;

    public final ToolsMainActivity host;

    public ToolsMainClickListener(ToolsMainActivity toolsMainActivity, int index) {

        this.index = index;
        this.host = toolsMainActivity;
    }

    @Override

    public final void onClick(View view) {

        switch (this.index) {


            case 0:
                ToolsMainActivity host = this.host;
                Context context = host;
                Intent intent = new Intent(context, NewCameraMagnifygActivity.class);
                // Passes 4 under the extra key viewFromType, which the magnifier activity receives
                // in its Intent.
                intent.putExtra("viewFromType", 4);
                context.startActivity(intent);
                break;


            case 1:
                ToolsMainActivity host2 = this.host;
                Activity activity = host2;
                activity.startActivity(new Intent(activity, ChePaiSearchActivity.class));
                break;


            default:
                ToolsMainActivity host3 = this.host;
                // Unlike index 0, this goes through Companion.start with the arguments 3 and true
                // instead of building the Intent here.
                NewCameraMagnifygActivity.Companion.start(host3, 3, true);
                break;
        }
    }
}
