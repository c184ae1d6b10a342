/*
 * Holds the eight views of the perpetual-calendar screen in final fields, filled once by the
 * constructor, so that screen code reads them directly instead of looking them up again.
 */
package binding;

import android.view.View;
import android.widget.TextView;

/**
 * Views of the perpetual-calendar screen: the holiday and description rows and the day's texts.
 */
public final class WanNianLiBinding {

    public final View holidayView;
    public final View descView;
    public final TextView avoidText;
    public final TextView animalsYearText;
    public final TextView descText;
    public final TextView weekdayText;
    public final TextView suitText;
    public final TextView lunarText;

    public WanNianLiBinding(View holidayView,
            View descView,
            TextView avoidText,
            TextView animalsYearText,
            TextView descText,
            TextView weekdayText,
            TextView suitText,
            TextView lunarText) {
        // Each argument is kept as given in the field of the same name, and no argument is checked
        // for null; the fields are final, so the set of views is fixed for the binding's life.
        this.holidayView = holidayView;
        this.descView = descView;
        this.avoidText = avoidText;
        this.animalsYearText = animalsYearText;
        this.descText = descText;
        this.weekdayText = weekdayText;
        this.suitText = suitText;
        this.lunarText = lunarText;
    }
}
