package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the driving-test question server (not reachable here): the questions of the asked
 * subject (1 or 4) from a small table; a true/false question has no third and fourth option. An
 * unknown subject or licence model gets an error reply.
 */
final class DriverQuestionLookup implements StandInServer.Route {

    static final List<String> MODELS = Arrays.asList("c1", "c2", "a1", "a2", "b1", "b2");

    /** question, answer (1-4), options 1-4, explanation; per subject. */
    static final String[][] SUBJECT_1 = {
            {"驾驶机动车在高速公路上行驶，最高车速不得超过每小时多少公里？", "3", "100公里", "110公里", "120公里", "130公里",
                    "高速公路上小型载客汽车的最高车速为每小时120公里。"},
            {"饮酒后驾驶机动车的，处暂扣几个月机动车驾驶证？", "3", "1个月", "3个月", "6个月", "12个月",
                    "饮酒后驾驶机动车，暂扣6个月机动车驾驶证，并处罚款。"},
            {"在没有交通信号灯的路口，应当让右方道路的来车先行。", "1", "正确", "错误", "", "",
                    "没有信号灯控制的路口，右方道路来车优先通行。"},
            {"机动车驾驶人在实习期内可以驾驶机动车牵引挂车。", "2", "正确", "错误", "", "",
                    "实习期内不得驾驶机动车牵引挂车。"},
    };
    static final String[][] SUBJECT_4 = {
            {"夜间会车时，应当在距对向来车多少米以外改用近光灯？", "3", "50米", "100米", "150米", "200米",
                    "夜间会车应在距对向来车150米以外改用近光灯。"},
            {"雨天路面湿滑，车辆的制动距离会变长。", "1", "正确", "错误", "", "",
                    "湿滑路面附着力下降，制动距离变长，应降低车速、加大车距。"},
            {"在高速公路上发生故障停车时，警告标志应设置在来车方向多少米以外？", "3", "50米", "100米", "150米", "200米",
                    "高速公路上应在故障车来车方向150米以外设置警告标志。"},
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        String[][] table = "1".equals(params.get("subject")) ? SUBJECT_1 : "4".equals(params.get("subject")) ? SUBJECT_4 : null;
        if (table == null) {
            return JuheReply.error(203601, "科目类型错误");
        }
        if (!MODELS.contains(String.valueOf(params.get("model")).toLowerCase())) {
            return JuheReply.error(203602, "驾照类型错误");
        }
        List<Object> result = new ArrayList<>();
        for (String[] q : table) {
            result.add(LookupReply.object("question", q[0], "answer", q[1], "item1", q[2], "item2", q[3],
                    "item3", q[4], "item4", q[5], "explains", q[6], "url", ""));
        }
        return JuheReply.success(result);
    }
}
