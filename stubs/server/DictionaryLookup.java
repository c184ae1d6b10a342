package server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Xinhua dictionary lookup ({@code v.juhe.cn/xhzd/query}): the entry of the looked-up
 * character in a small table.
 */
final class DictionaryLookup implements StandInServer.Route {

    /** {zi, py, wubi, pinyin, bushou, bihua, short meanings ("|"), full meanings ("|")} */
    private static final String[][] ENTRIES = {
            {"好", "hao", "VBG", "hǎo", "女", "6", "优点多的，使人满意的|友爱，和睦|容易", "好人，好东西|友好，和好|好办，好懂"},
            {"人", "ren", "W", "rén", "人", "2", "能制造和使用工具的高等动物|别人", "人类，人民|待人，助人为乐"},
            {"大", "da", "DDDD", "dà", "大", "3", "在体积、面积、数量等方面超过一般|程度深", "大山，大楼|大红，大吃一惊"},
            {"水", "shui", "IIII", "shuǐ", "水", "4", "无色无味的液体|河流，湖泊", "饮水，水流|汉水，湖光水色"},
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        // No key check here, unlike the real lookup, which answers error 10001 to a request
        // without a key.
        String word = params.getOrDefault("word", "").trim();
        for (String[] entry : ENTRIES) {
            if (entry[0].equals(word)) {
                Map<String, Object> result = new LinkedHashMap<>();
                String[] names = {"zi", "py", "wubi", "pinyin", "bushou", "bihua"};
                for (int i = 0; i < names.length; i++) {
                    result.put(names[i], entry[i]);
                }
                result.put("jijie", Arrays.asList(entry[6].split("\\|")));
                result.put("xiangjie", Arrays.asList(entry[7].split("\\|")));
                return JuheReply.success(result);
            }
        }
        return JuheReply.error(215701, "查询不到该字");
    }
}
