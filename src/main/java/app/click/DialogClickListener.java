/*
 * Shared dialog button listener whose value picks the behaviour: values 0 and 1 leave the dialog
 * as it is, while 2 and any other value cancel it.
 */
package app.click;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public static final DialogClickListener COLOR_PICTURE = new DialogClickListener(0);
   public static final DialogClickListener WATER_MARK = new DialogClickListener(1);
   public static final DialogClickListener SHENG_CHEN = new DialogClickListener(2);
   public final int value;

   public DialogClickListener(int value) {
      this.value = value;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.value) {
      case 0:
         break;
      case 1:
         break;
      default:
         // cancel() also runs the dialog's cancel listener, unlike dismiss().
         dialog.cancel();
      }

   }
}
