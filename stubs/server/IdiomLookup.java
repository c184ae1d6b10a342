package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the idiom-chain lookup ({@code apis.juhe.cn/idiomJie/query}): the idioms of a small
 * table that start with the given character.
 */
final class IdiomLookup implements StandInServer.Route {

    private static final String[] IDIOMS = {
            "一心一意", "一帆风顺", "一举两得", "意气风发", "意味深长", "意想不到", "发扬光大", "发人深省",
            "大公无私", "大显身手", "手到擒来", "手足无措", "来日方长", "长治久安", "安居乐业", "业精于勤",
            "心想事成", "成竹在胸", "顺水推舟", "舟车劳顿", "得心应手", "长年累月", "月明星稀",
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        // No key check here, unlike the real lookup, which answers error 10001 without a key.
        String wd = params.getOrDefault("wd", "").trim();
        List<Map<String, String>> data = new ArrayList<>();
        for (String idiom : IDIOMS) {
            if (!wd.isEmpty() && idiom.startsWith(wd)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("chengYuSub", idiom);
                data.add(item);
            }
        }
        if (data.isEmpty()) {
            return JuheReply.error(217901, "没有以" + wd + "开头的成语");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("last_word", wd);
        result.put("total_count", data.size());
        result.put("data", data);
        return JuheReply.success(result);
    }
}
