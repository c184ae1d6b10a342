package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the scenic-spot lookup ({@code apis.juhe.cn/fapigx/scenic/query}): lists the spots of a
 * small table whose name, province or city contains the word.
 */
final class ScenicLookup implements StandInServer.Route {

    /** {name, province, city, content} */
    private static final String[][] SPOTS = {
            {"故宫博物院", "北京", "北京", "明清两代的皇家宫殿，世界上现存规模最大的木结构古建筑群。"},
            {"八达岭长城", "北京", "延庆", "万里长城中保存最完好、最具代表性的一段。"},
            {"西湖", "浙江", "杭州", "三面环山的湖泊，苏堤春晓、断桥残雪等十景闻名。"},
            {"黄山", "安徽", "黄山", "以奇松、怪石、云海、温泉四绝著称。"},
            {"九寨沟", "四川", "阿坝", "高山湖泊群与瀑布相连，水色多变。"},
            {"外滩", "上海", "上海", "黄浦江畔的万国建筑博览群。"},
    };

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        // No key check here, unlike the real lookup, which answers error 10001 to a request
        // without a key.
        String word = params.getOrDefault("word", "").trim();
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] spot : SPOTS) {
            if (!word.isEmpty() && (spot[0].contains(word) || spot[1].contains(word) || spot[2].contains(word))) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", spot[0]);
                item.put("province", spot[1]);
                item.put("city", spot[2]);
                item.put("content", spot[3]);
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            return JuheReply.error(10012, "查询不到相关景点");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", list);
        return JuheReply.success(result);
    }
}
