/*
 * Main-screen menu listener: kind 0 opens PicToolsSettingActivity and every other kind opens
 * WaterMarkActivity, both started from the stored activity without waiting for a result.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralrobex.pic_toolslibrary.PicToolsMainActivity;
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity;
import com.ralrobex.pic_toolslibrary.WaterMarkActivity;

public final class MainMenuClickListener implements View.OnClickListener {
   public final int kind;
   public final PicToolsMainActivity activity;

   public MainMenuClickListener(PicToolsMainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         Activity activity = this.activity;
         activity.startActivity(new Intent(activity, PicToolsSettingActivity.class));
         break;
      }
      // Negative and large kinds also fall into this default branch.
      default: {
         Activity activity = this.activity;
         activity.startActivity(new Intent(activity, WaterMarkActivity.class));
      }
      }

   }
}
