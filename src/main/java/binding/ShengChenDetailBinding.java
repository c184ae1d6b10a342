/*
 * Plain holder for the twenty TextViews of the birth-date detail screen, passed in by the caller
 * and kept as given; it looks nothing up. The fields come in groups: lunar year, month and day;
 * the animal; lunarMonthCn and lunarDayCn; solar year, month and day; ganZhi year, month and day;
 * then one text each for leap, week, term, astro, shu, eight, lose and five.
 */
package binding;

import android.widget.TextView;

/**
 * Views of the birth-date detail screen: the date in the lunar and the solar calendar, its stems
 * and branches, its star sign, its eight characters and their five elements.
 */
public final class ShengChenDetailBinding {

    /**
     * The lunar date is split into three texts, one each for year, month and day.
     */
    public final TextView lunarYearText;
    public final TextView lunarMonthText;
    public final TextView lunarDayText;
    public final TextView animalText;
    public final TextView lunarMonthCnText;
    public final TextView lunarDayCnText;
    public final TextView solarYearText;
    /**
     * The solar date uses its own three texts, separate from the lunar ones.
     */
    public final TextView solarMonthText;
    public final TextView solarDayText;
    /**
     * The ganZhi year, month and day likewise take one text each.
     */
    public final TextView ganZhiYearText;
    public final TextView ganZhiMonthText;
    public final TextView ganZhiDayText;
    public final TextView leapText;
    public final TextView weekText;
    public final TextView termText;
    public final TextView astroText;
    public final TextView shuText;
    public final TextView eightText;
    public final TextView loseText;
    public final TextView fiveText;

    /**
     * Every parameter is a TextView, so the compiler cannot catch a swapped pair; each argument is
     * stored in the field of the same position.
     */
    public ShengChenDetailBinding(TextView lunarYearText,
            TextView lunarMonthText,
            TextView lunarDayText,
            TextView animalText,
            TextView lunarMonthCnText,
            TextView lunarDayCnText,
            TextView solarYearText,
            TextView solarMonthText,
            TextView solarDayText,
            TextView ganZhiYearText,
            TextView ganZhiMonthText,
            TextView ganZhiDayText,
            TextView leapText,
            TextView weekText,
            TextView termText,
            TextView astroText,
            TextView shuText,
            TextView eightText,
            TextView loseText,
            TextView fiveText) {
        this.lunarYearText = lunarYearText;
        this.lunarMonthText = lunarMonthText;
        this.lunarDayText = lunarDayText;
        this.animalText = animalText;
        this.lunarMonthCnText = lunarMonthCnText;
        this.lunarDayCnText = lunarDayCnText;
        this.solarYearText = solarYearText;
        this.solarMonthText = solarMonthText;
        this.solarDayText = solarDayText;
        this.ganZhiYearText = ganZhiYearText;
        this.ganZhiMonthText = ganZhiMonthText;
        this.ganZhiDayText = ganZhiDayText;
        this.leapText = leapText;
        this.weekText = weekText;
        this.termText = termText;
        this.astroText = astroText;
        this.shuText = shuText;
        this.eightText = eightText;
        this.loseText = loseText;
        this.fiveText = fiveText;
    }
}
