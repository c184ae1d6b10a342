/*
 * Plain holder of four views handed in by the caller; it looks nothing up and keeps each reference
 * exactly as given.
 */
package binding;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of the licence-plate lookup screen: the plate input and the three result texts.
 */
public final class ChePaiSearchBinding {

    public final EditText etCarNo;
    public final TextView carPrefixText;
    public final TextView cityText;
    public final TextView provinceText;

    /**
     * Stored in parameter order, so callers pass the input first, then the prefix, city and
     * province texts.
     */
    public ChePaiSearchBinding(EditText etCarNo,
            TextView carPrefixText,
            TextView cityText,
            TextView provinceText) {
        this.etCarNo = etCarNo;
        this.carPrefixText = carPrefixText;
        this.cityText = cityText;
        this.provinceText = provinceText;
    }
}
