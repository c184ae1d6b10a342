/*
 * Immutable row data for the star-sign list: a drawable resource id, the sign's name and its date
 * text, all fixed at construction.
 */
package model;

/**
 * One star sign of the star-sign page: its icon, its name and its date range.
 */
public final class ZodiacItem {

    public final int iconRes;
    public final String name;
    public final String dateRange;

    public ZodiacItem(int iconRes, String name, String dateRange) {
        this.iconRes = iconRes;
        this.name = name;
        this.dateRange = dateRange;
    }
}
