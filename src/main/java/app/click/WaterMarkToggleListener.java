/*
 * Rebuilds the watermark preview whenever a spacing button in the toggle group changes. With empty
 * text it puts an error on the input layout and shows the unmarked bitmap; otherwise it stores
 * markText with a suffix chosen by the checked button, builds a WatermarkText from markColor and
 * the size, rotation and alpha seek bars, saves it as watermarkText and shows the Watermark
 * output. The activity's binding and bitmap must be set before the first toggle event.
 */
package app.click;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralrobex.pic_toolslibrary.WaterMarkActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jiashixing.wfyidong.R;
import com.watermark.androidwm.Watermark;
import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import databinding.WaterMarkBinding;

public final class WaterMarkToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
   public final WaterMarkActivity activity;

   public WaterMarkToggleListener(WaterMarkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      WaterMarkActivity activity = this.activity;
      WaterMarkBinding binding = activity.binding;
      AppCompatEditText input = (TextInputEditText) binding.textInput;
      // String.valueOf turns a null field or null text into the text null, which TextUtils.isEmpty
      // treats as non-empty, so only an empty string takes the error branch.
      if (TextUtils.isEmpty(String.valueOf(input == null ? null : input.getText()))) {
         ((TextInputLayout) activity.binding.textInputLayout).setError(activity.getString(R.string.please_input_shuiying));
         TextInputLayout inputLayout = (TextInputLayout) activity.binding.textInputLayout;
         if (inputLayout != null) {
            inputLayout.setErrorEnabled(true);
         }
         // Showing the plain bitmap keeps a stale watermark preview from staying on screen.
         ImageView preview = (ImageView) activity.binding.previewImage;
         if (preview != null) {
            preview.setImageBitmap(activity.bitmap);
         }
      } else {
         String text;
         // b1 stores the text as typed, b2 adds one newline and b3 adds two, e.g. "ab" becomes
         // "ab", "ab\n" or "ab\n\n"; with none of the three checked, markText keeps its earlier
         // value.
         if (((MaterialButtonToggleGroup) activity.binding.spacingToggleGroup).getCheckedButtonId() == R.id.b1) {
            text = String.valueOf(((TextInputEditText) activity.binding.textInput).getText());
            activity.markText = text;
         } else {
            StringBuilder builder;
            if (((MaterialButtonToggleGroup) activity.binding.spacingToggleGroup).getCheckedButtonId() == R.id.b2) {
               builder = new StringBuilder();
               AppCompatEditText field = (TextInputEditText) activity.binding.textInput;
               // A null field appends the text null to the builder.
               builder.append(field != null ? field.getText() : null);
               builder.append('\n');
               text = builder.toString();
               activity.markText = text;
            } else {
               if (((MaterialButtonToggleGroup) activity.binding.spacingToggleGroup).getCheckedButtonId() == R.id.b3) {
                  builder = new StringBuilder();
                  AppCompatEditText field = (TextInputEditText) activity.binding.textInput;
                  builder.append(field != null ? field.getText() : null);
                  builder.append("\n\n");
                  text = builder.toString();
                  activity.markText = text;
               }
            }
         }

         WatermarkText textMark = new WatermarkText(activity.markText);
         textMark.textColor = activity.markColor;
         // Seek bar progress values are copied as they are, with rotation widened to double and no
         // scaling applied here.
         textMark.size = ((DiscreteSeekBar) activity.binding.sizeSeekBar).getProgress();
         double rotation = ((DiscreteSeekBar) activity.binding.rotationSeekBar).getProgress();
         textMark.position.rotation = rotation;
         textMark.alpha = ((DiscreteSeekBar) activity.binding.alphaSeekBar).getProgress();
         activity.watermarkText = textMark;
         Bitmap bitmap = activity.bitmap;
         // Both lists are empty, so the inputs to Watermark are the base bitmap and the single
         // currentMark.
         ArrayList<WatermarkText> textMarks = new ArrayList<>();
         ArrayList<WatermarkImage> imageMarks = new ArrayList<>();
         WatermarkText currentMark = activity.watermarkText;
         // Built from activity.bitmap rather than from the previous output, so each redraw starts
         // from the stored base image.
         Watermark watermark = new Watermark(activity, bitmap, null, imageMarks, currentMark, textMarks, true);
         ((ImageView) activity.binding.previewImage).setImageBitmap(watermark.outputImage);
      }

   }
}
