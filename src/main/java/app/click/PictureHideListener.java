package app.click;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;

/**
 * Receives the composed hidden picture of a {@link PictureHideActivity}.
 */
public class PictureHideListener {

    public final PictureHideActivity activity;

    public PictureHideListener(PictureHideActivity activity) {
        this.activity = activity;
    }
}
