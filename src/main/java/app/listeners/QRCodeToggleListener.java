package app.listeners;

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

    /**
     * Only checked events have an effect; unchecked events are ignored.
     */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int i, boolean bool) {
        QRCodeActivity q = activity;
        int code = QRCodeActivity.CODE;
        Objects.requireNonNull(q);
        // b1 hides the panel and clears activeValue.
        if (i == R.id.b1 && bool) {
            ViewGroup contentView = q.contentView;
            Slide q_Transition = new Slide(8388613);
            TransitionManager.beginDelayedTransition(contentView, q_Transition);
            q.panel.setVisibility(View.GONE);
            q.activeValue = null;
        }
        // b2 shows the panel and restores activeValue from fallbackValue.
        if (i == R.id.b2 && bool) {
            ViewGroup contentView = q.contentView;
            Slide q_Transition = new Slide(8388611);
            TransitionManager.beginDelayedTransition(contentView, q_Transition);
            q.panel.setVisibility(View.VISIBLE);
            q.activeValue = q.fallbackValue;
        }
    }
}
