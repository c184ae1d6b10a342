/*
 * Plain holder for the date and hour TextViews, passed in by the caller and stored as given.
 */
package binding;

import android.widget.TextView;

/**
 * Views of the birth date and hour screen: the picked date and the picked hour.
 */
public final class ShengChenViews {

    public final TextView dateText;
    public final TextView hourText;

    public ShengChenViews(TextView dateText, TextView hourText) {
        this.dateText = dateText;
        this.hourText = hourText;
    }
}
