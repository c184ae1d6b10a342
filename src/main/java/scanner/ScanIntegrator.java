package scanner;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a QR scan is started with: the barcode formats, the extras, the capture screen, the activity
 * that waits for the result and the request code it comes back under.
 */
public class ScanIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;

    public final Activity activity;
    public List<String> formats;
    public final Map<String, Object> extras = new HashMap<>();
    public Class<?> captureActivity;
    public int requestCode = REQUEST_CODE;

    public ScanIntegrator(Activity activity) {
        this.activity = activity;
    }
}
