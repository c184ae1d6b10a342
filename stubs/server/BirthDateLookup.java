package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the birth-date (eight characters) server (not reachable here): a solar birth date
 * ("yyyy-MM-dd") and hour (0-23) in the Chinese calendar, its four pillars, their five elements and the elements it
 * lacks. A date or hour that does not parse gets an error reply.
 */
final class BirthDateLookup implements StandInServer.Route {

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        LocalDate solar;
        int hour;
        try {
            solar = LunarDate.parse(params.get("date"));
            hour = Integer.parseInt(params.get("hour"));
        } catch (RuntimeException e) {
            solar = null;
            hour = -1;
        }
        if (solar == null || hour < 0 || hour > 23) {
            return JuheReply.error(216101, "请输入正确的出生日期和时辰");
        }
        LunarDate lunar = new LunarDate(solar);
        int[] pillars = {lunar.solarYearCycle(), lunar.monthCycle(), lunar.dayCycle(), lunar.hourCycle(hour)};
        List<Object> eight = new ArrayList<>();
        List<Object> five = new ArrayList<>();
        StringBuilder present = new StringBuilder();
        for (int pillar : pillars) {
            eight.add(LunarDate.ganZhi(pillar));
            five.add(LunarDate.elements(pillar));
            present.append(LunarDate.elements(pillar));
        }
        StringBuilder lacking = new StringBuilder();
        for (char element : "金木水火土".toCharArray()) {
            if (present.indexOf(String.valueOf(element)) < 0) {
                lacking.append(element);
            }
        }
        return JuheReply.success(LookupReply.object(
                "year", lunar.year, "month", lunar.month, "day", lunar.day, "Animal", lunar.animal(),
                "ImonthCn", lunar.monthCn(), "IDayCn", lunar.dayCn(),
                "cYear", solar.getYear(), "cMonth", solar.getMonthValue(), "cDay", solar.getDayOfMonth(),
                "gzYear", LunarDate.ganZhi(lunar.yearCycle), "gzMonth", LunarDate.ganZhi(lunar.monthCycle()),
                "gzDay", LunarDate.ganZhi(lunar.dayCycle()), "isLeap", lunar.leap, "ncWeek", lunar.weekday(),
                "isTerm", lunar.isTerm(), "astro", lunar.astro(),
                "eightAll", LookupReply.object("eight", eight, "shu", String.valueOf(LunarDate.ANIMALS.charAt(pillars[0] % 12))),
                "fiveAll", LookupReply.object("five", five, "lose", lacking.length() == 0 ? "无" : lacking.toString())));
    }
}
