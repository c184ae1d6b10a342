/*
 * Shared color-selection listener with two instances, ZERO and INSTANCE; value only chooses a
 * switch branch.
 */
package app.click;

import com.flask.colorpicker.OnColorSelectedListener;

public final class PictureTextQrCallback implements OnColorSelectedListener {
   public static final PictureTextQrCallback ZERO = new PictureTextQrCallback(0);
   public static final PictureTextQrCallback INSTANCE = new PictureTextQrCallback(1);
   public final int value;

   public PictureTextQrCallback(int value) {
      this.value = value;
   }

   // Live color changes need no handling on either screen.
   @Override
   public final void onColorSelected(int color) {
      // Any value other than 0 takes the default branch, which, like case 0, does nothing.
      switch (this.value) {
         case 0:
            break;
         default:
            break;
      }

   }
}
