/*
 * Stateless click listener whose onClick only reads SDSourcesActivity.REQUEST_CODE and has no
 * other effect, so one shared INSTANCE suffices.
 */
package app.scanimage;

import android.view.View;

import com.ralrobex.scanlibrary.img.SDSourcesActivity;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int i = SDSourcesActivity.REQUEST_CODE;
    }
}
