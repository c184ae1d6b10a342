package server;

import java.time.LocalDate;
import java.util.Map;

/**
 * Stand-in for the perpetual-calendar server (not reachable here): a day ("yyyy-M-d") in the Chinese
 * calendar, its festival from a small table of solar and lunar festivals, and what the day suits
 * and avoids by its day officer (建除: the day's branch counted from the month's). A date that does
 * not parse gets an error reply.
 */
final class CalendarLookup implements StandInServer.Route {

    /** "M-d" solar or "L M-d" lunar festival, its name and its description. */
    static final String[][] FESTIVALS = {
            {"1-1", "元旦", "元旦：新年的第一天"},
            {"3-8", "妇女节", "国际劳动妇女节"},
            {"5-1", "劳动节", "国际劳动节"},
            {"6-1", "儿童节", "国际儿童节"},
            {"10-1", "国庆节", "中华人民共和国国庆节"},
            {"L 1-1", "春节", "春节：农历新年，阖家团圆"},
            {"L 1-15", "元宵节", "元宵节：赏花灯、吃元宵"},
            {"L 5-5", "端午节", "端午节：赛龙舟、吃粽子"},
            {"L 7-7", "七夕节", "七夕节：牛郎织女相会"},
            {"L 8-15", "中秋节", "中秋节：赏月、吃月饼"},
            {"L 9-9", "重阳节", "重阳节：登高、敬老"},
            {"L 12-8", "腊八节", "腊八节：喝腊八粥"},
    };
    /** Day officers from 建 on: what the day suits, what it avoids. */
    static final String[][] OFFICERS = {
            {"出行.上任.会友", "动土.开仓"},
            {"扫舍.求医.沐浴", "嫁娶.远行"},
            {"祭祀.祈福.开市", "栽种.下葬"},
            {"修墙.平治道涂", "祈福.求嗣"},
            {"订盟.纳财.嫁娶", "诉讼.出行"},
            {"捕捉.纳畜", "开市.移徙"},
            {"求医.破屋", "诸事不宜"},
            {"安床.祭祀", "登高.行船"},
            {"开市.入学.嫁娶", "诉讼"},
            {"纳财.收获", "安葬.出行"},
            {"开市.动土.出行", "安葬"},
            {"筑堤.补垣", "开市.出行"},
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        LocalDate solar;
        try {
            solar = LunarDate.parse(params.get("date"));
        } catch (RuntimeException e) {
            return JuheReply.error(217701, "日期格式不正确");
        }
        LunarDate lunar = new LunarDate(solar);
        String holiday = "";
        String desc = "";
        String solarKey = solar.getMonthValue() + "-" + solar.getDayOfMonth();
        String lunarKey = lunar.leap ? "" : "L " + lunar.month + "-" + lunar.day;
        for (String[] festival : FESTIVALS) {
            if (festival[0].equals(solarKey) || festival[0].equals(lunarKey)) {
                holiday = festival[1];
                desc = festival[2];
            }
        }
        String[] officer = OFFICERS[Math.floorMod(lunar.dayCycle() % 12 - lunar.monthBranch(), 12)];
        String date = solar.getYear() + "-" + solar.getMonthValue() + "-" + solar.getDayOfMonth();
        return JuheReply.success(LookupReply.object("data", LookupReply.object(
                "holiday", holiday, "avoid", officer[1], "animalsYear", lunar.animal(), "desc", desc,
                "weekday", lunar.weekday(), "suit", officer[0],
                "lunarYear", LunarDate.ganZhi(lunar.yearCycle) + "年", "lunar", lunar.monthCn() + lunar.dayCn(),
                "yearmonth", solar.getYear() + "-" + solar.getMonthValue(), "date", date)));
    }
}
