/*
 * Watermark-screen click listener: kind 0 routes the click through the activity's
 * OnBackPressedDispatcher, and any other kind opens a color picker dialog that starts at the
 * current markColor. The positive button hands the result to DispatchCallback with code 13, while
 * the shared live-selection and cancel listeners do nothing, so selecting or cancelling leaves the
 * activity untouched.
 */
package app.click;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.jiashixing.wfyidong.R;

import app.camera.DispatchCallback;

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
         // Going through the dispatcher lets registered back callbacks run before the default back
         // handling.
         current.getOnBackPressedDispatcher().onBackPressed();
         break;
      }
      default: {
         WaterMarkActivity current = this.activity;
         // The dialog is built on the clicked view's context, while strings and colors come from
         // the activity.
         Context context = view.getContext();
         ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(context);
         String title = current.getString(R.string.shuiying_color);
         builder.alertBuilder.setTitle(title);
         builder.initialColor(current.markColor);
         builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
         builder.colorPickerView.setDensity(12);
         ColorWaterMarkCallback selectedListener = ColorWaterMarkCallback.WATER_MARK;
         builder.colorPickerView.addOnColorSelectedListener(selectedListener);
         builder.setPositiveButton(current.getString(R.string.ok_txt), new DispatchCallback(current, 13));
         String cancelText = current.getString(R.string.cancel_txt);
         DialogClickListener cancelListener = DialogClickListener.WATER_MARK;
         builder.alertBuilder.setNegativeButton(cancelText, cancelListener);
         // Hex color editing is on and the alpha slider is off, so the user cannot set
         // transparency in this dialog.
         builder.colorEditEnabled = true;
         builder.alphaSliderEnabled = false;
         int color = current.getResources().getColor(R.color.editTextColor);
         builder.colorPickerView.setColorEditTextColor(color);
         builder.build().show();
      }
      }

   }
}
