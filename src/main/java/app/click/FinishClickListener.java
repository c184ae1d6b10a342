/*
 * Click listener that finishes the color-picking activity it was built with, whatever view was
 * clicked.
 */
package app.click;

import android.view.View;

import com.ralrobex.pic_toolslibrary.PICColorActivity;

public class FinishClickListener implements View.OnClickListener {
   public final PICColorActivity activity;

   public FinishClickListener(PICColorActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
