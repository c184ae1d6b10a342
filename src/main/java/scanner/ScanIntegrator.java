/*
 * Mutable settings holder for starting a ZXing scan. The activity is fixed and extras is a map
 * filled in place. requestCode starts as IntentIntegrator's own code, so the result arrives under
 * that code unless it is changed.
 */
package scanner;

import android.app.Activity;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a QR scan is started with: the barcode formats, the extras, the capture screen, the activity
 * that waits for the result and the request code it comes back under.
 */
public class ScanIntegrator {

    public final Activity activity;
    public List<String> formats;
    public final Map<String, Object> extras = new HashMap<>();
    public Class<?> captureActivity;
    public int requestCode = IntentIntegrator.REQUEST_CODE;

    public ScanIntegrator(Activity activity) {
        this.activity = activity;
    }
}
