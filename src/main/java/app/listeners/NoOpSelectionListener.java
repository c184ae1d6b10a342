package app.listeners;

import com.ralterix.bc.QRCodeActivity;

public final class NoOpSelectionListener implements r4.d_2 {
    public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

    public NoOpSelectionListener() {

    }

    /**
     * Shared instance; every selected value is ignored.
     */
    @Override
    public final void a(int value) {
        int CODE = QRCodeActivity.CODE;
    }
}
