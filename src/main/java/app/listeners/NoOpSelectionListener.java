/*
 * Stateless color-selection listener that ignores every pick. The background color picker
 * registers its shared instance, so nothing changes before confirm.
 */
package app.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.ralterix.bc.QRCodeActivity;

public final class NoOpSelectionListener implements OnColorSelectedListener {
    public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

    public NoOpSelectionListener() {

    }

    @Override
    public final void onColorSelected(int value) {
        int CODE = QRCodeActivity.CODE;
    }
}
