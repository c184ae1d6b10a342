/*
 * Immutable record of eighteen values: the numbers year, month and day, a second numeric triple
 * cYear, cMonth and cDay, several strings, the two flags isLeap and isTerm, and two nested groups.
 * Every value arrives through the single constructor and is only read back through getters; no
 * field has a setter. EightAll and FiveAll each pair a string list with one string. They have no
 * constructor taking values and no setters, so nothing in this code assigns their fields, which
 * read as null unless set from elsewhere.
 */
package com.ralterix.bc.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ShengChen {
    private final String Animal;
    private final String IDayCn;
    private final String ImonthCn;
    private final long cDay;
    private final long cMonth;
    private final long cYear;
    private final long day;
    private final String gzDay;
    private final String gzMonth;
    private final String gzYear;
    private final boolean isLeap;
    private final boolean isTerm;
    private final String astro;
    private final EightAll eightAll;
    private final FiveAll fiveAll;
    private final long month;
    private final String ncWeek;
    private final long year;

    /**
     * Parameter order differs from field order: year, month and day come first, then Animal,
     * ImonthCn and IDayCn, then cYear, cMonth and cDay, then gzYear, gzMonth and gzDay, then
     * isLeap, ncWeek, isTerm, astro, eightAll and fiveAll. Positional callers must follow this
     * order. Each of the ten object parameters is checked for null, and a null one throws before
     * any field is set. The long and boolean values are stored without any range check.
     */
    public ShengChen(long year, long month, long day, String Animal, String ImonthCn, String IDayCn, long cYear, long cMonth, long cDay, String gzYear, String gzMonth, String gzDay, boolean isLeap, String ncWeek, boolean isTerm, String astro, EightAll eightAll, FiveAll fiveAll) {
        Intrinsics.checkNotNullParameter(Animal, "Animal");
        Intrinsics.checkNotNullParameter(ImonthCn, "ImonthCn");
        Intrinsics.checkNotNullParameter(IDayCn, "IDayCn");
        Intrinsics.checkNotNullParameter(gzYear, "gzYear");
        Intrinsics.checkNotNullParameter(gzMonth, "gzMonth");
        Intrinsics.checkNotNullParameter(gzDay, "gzDay");
        Intrinsics.checkNotNullParameter(ncWeek, "ncWeek");
        Intrinsics.checkNotNullParameter(astro, "astro");
        Intrinsics.checkNotNullParameter(eightAll, "eightAll");
        Intrinsics.checkNotNullParameter(fiveAll, "fiveAll");
        this.year = year;
        this.month = month;
        this.day = day;
        this.Animal = Animal;
        this.ImonthCn = ImonthCn;
        this.IDayCn = IDayCn;
        this.cYear = cYear;
        this.cMonth = cMonth;
        this.cDay = cDay;
        this.gzYear = gzYear;
        this.gzMonth = gzMonth;
        this.gzDay = gzDay;
        this.isLeap = isLeap;
        this.ncWeek = ncWeek;
        this.isTerm = isTerm;
        this.astro = astro;
        this.eightAll = eightAll;
        this.fiveAll = fiveAll;
    }

    public final String getAnimal() {
        return this.Animal;
    }

    public final String getAstro() {
        return this.astro;
    }

    public final long getCDay() {
        return this.cDay;
    }

    public final long getCMonth() {
        return this.cMonth;
    }

    public final long getCYear() {
        return this.cYear;
    }

    public final long getDay() {
        return this.day;
    }

    /**
     * Returns the shared nested object itself, not a copy.
     */
    public final EightAll getEightAll() {
        return this.eightAll;
    }

    public final FiveAll getFiveAll() {
        return this.fiveAll;
    }

    public final String getGzDay() {
        return this.gzDay;
    }

    public final String getGzMonth() {
        return this.gzMonth;
    }

    public final String getGzYear() {
        return this.gzYear;
    }

    public final String getIDayCn() {
        return this.IDayCn;
    }

    public final String getImonthCn() {
        return this.ImonthCn;
    }

    public final long getMonth() {
        return this.month;
    }

    public final String getNcWeek() {
        return this.ncWeek;
    }

    public final long getYear() {
        return this.year;
    }

    public final boolean isLeap() {
        return this.isLeap;
    }

    public final boolean isTerm() {
        return this.isTerm;
    }

    /**
     * Holds a string list named eight and a string named shu. Both fields are read only through
     * the getters below.
     */
    public static final class EightAll {
        private ArrayList<String> eight;
        private String shu;

        /**
         * Returns the list stored in the field, so a caller who adds or removes items changes it
         * for every holder of this ShengChen.
         */
        public final ArrayList<String> getEight() {
            return this.eight;
        }

        public final String getShu() {
            return this.shu;
        }
    }

    /**
     * Same shape as EightAll: a string list five and a string lose, each readable only through its
     * getter.
     */
    public static final class FiveAll {
        private ArrayList<String> five;
        private String lose;

        public final ArrayList<String> getFive() {
            return this.five;
        }

        public final String getLose() {
            return this.lose;
        }
    }
}
