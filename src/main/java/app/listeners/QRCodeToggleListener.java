/*
 * Handles the logo on/off toggle group of QRCodeActivity. It animates the logo panel in or out and
 * sets which bitmap, if any, the activity uses as its logo.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.QRCodeActivity;

import java.util.Objects;

public final class QRCodeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final QRCodeActivity activity;

    public QRCodeToggleListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        QRCodeActivity qrCodeActivity = activity;
        int code = QRCodeActivity.CODE;
        Objects.requireNonNull(qrCodeActivity);
        // b1 hides the panel and clears logoBitmap.
        if (checkedId == R.id.b1 && isChecked) {
            ViewGroup contentView = qrCodeActivity.contentView;
            Slide slide = new Slide(Gravity.END);
            // The transition must begin before the visibility change so that the change slides
            // rather than jumps.
            TransitionManager.beginDelayedTransition(contentView, slide);
            qrCodeActivity.logoPanel.setVisibility(View.GONE);
            qrCodeActivity.logoBitmap = null;
        }
        // b2 shows the panel and restores logoBitmap from pickedLogo.
        if (checkedId == R.id.b2 && isChecked) {
            ViewGroup contentView = qrCodeActivity.contentView;
            Slide slide = new Slide(Gravity.START);
            TransitionManager.beginDelayedTransition(contentView, slide);
            qrCodeActivity.logoPanel.setVisibility(View.VISIBLE);
            // If no logo has been picked, pickedLogo may be null, and logoBitmap then stays null.
            qrCodeActivity.logoBitmap = qrCodeActivity.pickedLogo;
        }
    }
}
