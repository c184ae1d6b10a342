/*
 * Permission callback for the watermark screen: once access is granted it reopens the pending
 * image picker using the activity's stored intent and request code, and when access is denied it
 * shows a short toast from a string resource.
 */
package app.click;

import android.app.Activity;
import android.widget.Toast;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.jiashixing.wfyidong.R;

import permission.PermissionHelper;

public final class LaunchPermissionCallback implements PermissionHelper.Request.Callback {
   public final WaterMarkActivity activity;

   public LaunchPermissionCallback(WaterMarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public void relaunchPending() {
      WaterMarkActivity activity = this.activity;
      // The picked image comes back to the activity's onActivityResult under
      // CONTENT_SELECTED_IMAGE.
      activity.startActivityForResult(activity.pickImageIntent, activity.CONTENT_SELECTED_IMAGE);
   }

   @Override
   public void showPermissionDenied() {
      Activity activity = this.activity;
      Toast.makeText(activity, activity.getString(R.string.please_examine_premiss), Toast.LENGTH_SHORT).show();
   }
}
