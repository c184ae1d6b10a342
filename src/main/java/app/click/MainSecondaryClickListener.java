/*
 * Main-screen listener: kind 0 sends the user to the system display settings through an implicit
 * action intent, and any other kind opens PCCompressActivity inside the app.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PCCompressActivity;
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;

public final class MainSecondaryClickListener implements View.OnClickListener {
   public final int kind;
   public final PicToolsMainActivity activity;

   public MainSecondaryClickListener(PicToolsMainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Activity activity = this.activity;
         // The intent names no component, so it relies on the system resolving the
         // DISPLAY_SETTINGS action.
         activity.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
         break;
      }
      default: {
         Activity activity = this.activity;
         activity.startActivity(new Intent(activity, PCCompressActivity.class));
      }
      }

   }
}
