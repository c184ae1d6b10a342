package app.click;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import colordialog.ColorDialogBuilder;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.jiashixing.wfyidong.R;

import app.camera.DispatchCallback;

/**
 * kind 0 is the back button. Any other kind opens the watermark color dialog.
 */
public final class WaterMarkClickListener implements View.OnClickListener {
   public final int kind;
   public final WaterMarkActivity activity;

   public WaterMarkClickListener(WaterMarkActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 0: {
         ComponentActivity current = this.activity;
         // Going through the dispatcher lets registered back callbacks run before the activity
         // closes.
         current.getOnBackPressedDispatcher().onBackPressed();
         break;
      }
      default: {
         WaterMarkActivity current = this.activity;
         Context context = view.getContext();
         ColorDialogBuilder builder = new ColorDialogBuilder(context);
         String title = current.getString(R.string.shuiying_color);
         builder.dialogBuilder.setTitle(title);
         // The dialog opens on the current mark color.
         builder.initialColor(current.markColor);
         builder.wheelType(1);
         builder.colorPickerView.setDensity(12);
         // This listener ignores live changes, so a picked color only takes effect through the
         // positive button.
         ColorWaterMarkCallback selectedListener = ColorWaterMarkCallback.INSTANCE;
         builder.colorPickerView.colorSelectedListeners.add(selectedListener);
         builder.setPositiveButton(current.getString(R.string.ok_txt), new DispatchCallback(current, 13));
         String cancelText = current.getString(R.string.cancel_txt);
         DialogClickListener cancelListener = DialogClickListener.WATER_MARK;
         // WATER_MARK does nothing, so cancel just closes the dialog.
         builder.dialogBuilder.setNegativeButton(cancelText, cancelListener);
         builder.colorEditEnabled = true;
         // No alpha slider here. Mark transparency comes from the alpha seek bar.
         builder.alphaSliderEnabled = false;
         int color = current.getResources().getColor(R.color.editTextColor);
         builder.colorPickerView.setColorEditTextColor(color);
         builder.build().show();
      }
      }

   }
}
