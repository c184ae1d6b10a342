package app.click;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Shared color-selection listener. value only picks a switch branch, and any value other than 0
 * behaves like WATER_MARK.
 */
public final class ColorWaterMarkCallback implements OnColorSelectedListener {
   public static final ColorWaterMarkCallback COLOR_PICTURE = new ColorWaterMarkCallback(0);
   /**
    * WaterMarkClickListener uses WATER_MARK, so the watermark dialog ignores live color changes.
    */
   public static final ColorWaterMarkCallback WATER_MARK = new ColorWaterMarkCallback(1);
   public final int value;

   public ColorWaterMarkCallback(int value) {
      this.value = value;
   }

   // Live color changes need no handling on either screen.
   @Override
   public final void onColorSelected(int color) {
      switch (this.value) {
         case 0:
            break;
         default:
            break;
      }

   }
}
