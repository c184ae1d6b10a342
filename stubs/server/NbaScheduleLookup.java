package server;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NBA schedule server (not reachable here): yesterday's, today's and tomorrow's
 * games (Beijing time), paired from a small table of teams by the day; a game is over once its
 * day or its time is past (with a score worked out from the day and the teams), under way for two
 * and a half hours after its start, and every seventh pairing is postponed.
 */
final class NbaScheduleLookup implements StandInServer.Route {

    static final String[] TEAMS = {"湖人", "勇士", "凯尔特人", "雄鹿", "掘金", "太阳", "热火", "76人", "快船", "独行侠"};
    static final String[] STARTS = {"08:00", "09:30", "11:00"};
    static final String[] STATUS = {"", "未开赛", "进行中", "完赛", "延期"};
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        ZoneId beijing = ZoneId.of("Asia/Shanghai");
        LocalDate today = LocalDate.now(beijing);
        LocalTime now = LocalTime.now(beijing);
        List<Object> days = new ArrayList<>();
        for (LocalDate day = today.minusDays(1); !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
            List<Object> games = new ArrayList<>();
            int first = Math.floorMod(day.toEpochDay(), TEAMS.length);
            for (int game = 0; game < STARTS.length; game++) {
                int team1 = (first + 2 * game) % TEAMS.length;
                int team2 = (team1 + 1) % TEAMS.length;
                LocalTime start = LocalTime.parse(STARTS[game]);
                int status;
                if ((day.toEpochDay() + game) % 7 == 0) {
                    status = 4;
                } else if (day.isBefore(today) || day.isEqual(today) && now.isAfter(start.plusMinutes(150))) {
                    status = 3;
                } else if (day.isEqual(today) && now.isAfter(start)) {
                    status = 2;
                } else {
                    status = 1;
                }
                String score1 = status == 3 ? String.valueOf(score(day, team1)) : "-";
                String score2 = status == 3 ? String.valueOf(score(day, team2)) : "-";
                games.add(LookupReply.object("time_start", STARTS[game], "status", String.valueOf(status),
                        "status_text", STATUS[status], "team1", TEAMS[team1], "team2", TEAMS[team2],
                        "team1_score", score1, "team2_score", score2));
            }
            days.add(LookupReply.object("date", day.getMonthValue() + "月" + day.getDayOfMonth() + "日",
                    "week", WEEK[day.getDayOfWeek().getValue() - 1], "list", games));
        }
        return JuheReply.success(days);
    }

    /** A final score between 90 and 129, fixed by the day and the team. */
    private static int score(LocalDate day, int team) {
        return 90 + Math.floorMod(day.toEpochDay() * 31 + team * 17L, 40);
    }
}
