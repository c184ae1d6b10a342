package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the licence-plate region lookup ({@code apis.juhe.cn/fapigw/carlocation/query}):
 * the plate's first two characters (province and city letter) name its region in a small table.
 */
final class PlateLookup implements StandInServer.Route {

    /** prefix → {province, city} */
    private static final Map<String, String[]> REGIONS = new LinkedHashMap<>();

    static {
        REGIONS.put("京A", new String[]{"北京", "北京"});
        REGIONS.put("沪A", new String[]{"上海", "上海"});
        REGIONS.put("粤A", new String[]{"广东", "广州"});
        REGIONS.put("粤B", new String[]{"广东", "深圳"});
        REGIONS.put("浙A", new String[]{"浙江", "杭州"});
        REGIONS.put("浙B", new String[]{"浙江", "宁波"});
        REGIONS.put("川A", new String[]{"四川", "成都"});
        REGIONS.put("苏E", new String[]{"江苏", "苏州"});
    }

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        // No key check here, unlike the real lookup, which answers error 10001 without a key.
        String carNo = params.getOrDefault("carno", "").trim().toUpperCase();
        String prefix = carNo.length() < 2 ? carNo : carNo.substring(0, 2);
        String[] region = REGIONS.get(prefix);
        if (region == null) {
            return JuheReply.error(10012, "未查询到车牌前缀" + prefix + "的归属地");
        }
        Map<String, String> result = new LinkedHashMap<>();
        result.put("carprefix", prefix);
        result.put("province", region[0]);
        result.put("city", region[1]);
        return JuheReply.success(result);
    }
}
