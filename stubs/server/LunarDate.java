package server;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;

import java.time.LocalDate;

/**
 * Stand-in part of the calendar lookup servers (not reachable here): one solar date in the Chinese
 * calendar. The lunar date comes from the platform's ICU Chinese calendar; the stems and branches
 * of year, month, day and hour follow the sixty-day cycle (1949-10-01 was a 甲子 day), months
 * starting at each month's solar term (节) by its usual date.
 */
final class LunarDate {

    static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    static final String ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String STEM_ELEMENTS = "木木火火土土金金水水";
    static final String BRANCH_ELEMENTS = "水土木木土火火土金金土水";
    static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** Day of each month on which its 节 (month start) and its 气 (mid-month term) usually fall. */
    static final int[] JIE = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
    static final int[] QI = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
    /** First day of each month's second star sign; signs from 摩羯座 (December to January) on. */
    static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    final LocalDate solar;
    /** Lunar year (as the solar year it mostly falls in), month 1-12 and day 1-30. */
    final int year;
    final int month;
    final int day;
    final boolean leap;
    /** Place of the lunar year in the sixty-year cycle, 0 = 甲子. */
    final int yearCycle;

    LunarDate(LocalDate solar) {
        this.solar = solar;
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.setTimeZone(TimeZone.GMT_ZONE);
        calendar.setTimeInMillis(solar.toEpochDay() * 86_400_000L + 43_200_000L);
        year = calendar.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
        month = calendar.get(ChineseCalendar.MONTH) + 1;
        day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        yearCycle = calendar.get(ChineseCalendar.YEAR) - 1;
    }

    /** The date of a "yyyy-M-d" text (leading zeros allowed); throws when it is no date. */
    static LocalDate parse(String text) {
        String[] parts = String.valueOf(text).split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    static String ganZhi(int cycle) {
        return "" + STEMS.charAt(cycle % 10) + BRANCHES.charAt(cycle % 12);
    }

    /** The cycle place of the stem and branch pair. */
    static int cycleOf(int stem, int branch) {
        return (6 * stem - 5 * branch + 60) % 60;
    }

    String animal() {
        return String.valueOf(ANIMALS.charAt(yearCycle % 12));
    }

    String monthCn() {
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月";
    }

    String dayCn() {
        String[] tens = {"初", "十", "廿", "三"};
        String digits = "一二三四五六七八九十";
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return tens[day / 10] + digits.charAt(day % 10 - 1);
    }

    String weekday() {
        return WEEK[solar.getDayOfWeek().getValue() - 1];
    }

    String astro() {
        int m = solar.getMonthValue();
        return SIGNS[solar.getDayOfMonth() >= SIGN_STARTS[m - 1] ? m : m - 1];
    }

    boolean isTerm() {
        int m = solar.getMonthValue();
        // The days are fixed, but real solar terms shift by a day between years, so a term day can
        // be missed here.
        return solar.getDayOfMonth() == JIE[m - 1] || solar.getDayOfMonth() == QI[m - 1];
    }

    int dayCycle() {
        return Math.floorMod(solar.toEpochDay() - LocalDate.of(1949, 10, 1).toEpochDay(), 60);
    }

    /** Branch of the solar-term month (寅 from about February 4th). */
    int monthBranch() {
        int m = solar.getMonthValue();
        // The 节 days are fixed, so near a term the month branch can be a day off from the real
        // calendar.
        return (solar.getDayOfMonth() >= JIE[m - 1] ? m : m + 11) % 12;
    }

    /** Cycle place of the year as the eight characters count it, from 立春 on. */
    int solarYearCycle() {
        int y = solar.getYear() - (solar.getMonthValue() < 2 || solar.getMonthValue() == 2 && solar.getDayOfMonth() < JIE[1] ? 1 : 0);
        return Math.floorMod(y - 4, 60);
    }

    int monthCycle() {
        int branch = monthBranch();
        int stem = (solarYearCycle() % 5 * 2 + 2 + (branch + 10) % 12) % 10;
        return cycleOf(stem, branch);
    }

    int hourCycle(int hour) {
        int branch = (hour + 1) / 2 % 12;
        return cycleOf((dayCycle() % 5 * 2 + branch) % 10, branch);
    }

    static String elements(int cycle) {
        return "" + STEM_ELEMENTS.charAt(cycle % 10) + BRANCH_ELEMENTS.charAt(cycle % 12);
    }
}
