package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * Stand-in for the quote-of-the-day server (not reachable here): one quote from a small table,
 * chosen by today's date.
 */
final class QuoteLookup implements StandInServer.Route {

    static final String[] QUOTES = {
            "每一个不曾起舞的日子，都是对生命的辜负。",
            "慢慢来，比较快。",
            "把每一件小事做好，就是不平凡。",
            "今天的努力，是明天的底气。",
            "与其焦虑未来，不如做好眼前。",
            "心若向阳，无畏悲伤。",
            "坚持下去，时间会给你答案。",
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        long day = LocalDate.now(ZoneId.of("Asia/Shanghai")).toEpochDay();
        return JuheReply.success(LookupReply.object("text", QUOTES[Math.floorMod(day, QUOTES.length)]));
    }
}
