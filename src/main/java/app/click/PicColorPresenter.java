/*
 * Presenter bound to one PICColorActivity, keeping a final reference to it alongside whatever
 * BasePresenter provides.
 */
package app.click;

import com.ralrobex.pic_toolslibrary.PICColorActivity;

import helper.BasePresenter;

public class PicColorPresenter extends BasePresenter {
   public final PICColorActivity activity;

   public PicColorPresenter(PICColorActivity activity) {
      super();
      this.activity = activity;
   }
}
