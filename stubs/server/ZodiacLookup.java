package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Chinese-zodiac server (not reachable here): the asked animal's lucky direction,
 * colours, numbers and flower and its character from a small table, its years and this year's ages
 * of those born in them worked out from today's date, and this year's outlook chosen from small
 * tables by the animal and the year. An unknown animal gets an error reply.
 */
final class ZodiacLookup implements StandInServer.Route {

    /** name, direction, colours, numbers, flower, character, strengths, weaknesses; from 鼠 (1984) on. */
    static final String[][] ANIMALS = {
            {"鼠", "东南、东北", "吉：蓝、金、绿；忌：黄、棕", "吉：2、3；凶：5、9", "百合", "机敏灵活，善于交际", "聪明、适应力强", "多疑、爱计较"},
            {"牛", "北方、南方", "吉：白、黄、绿；忌：蓝", "吉：1、4；凶：5、6", "郁金香", "踏实稳重，吃苦耐劳", "勤奋、可靠", "固执、不善变通"},
            {"虎", "南方、东方", "吉：蓝、灰、橙；忌：棕", "吉：1、3、4；凶：6、7", "黄色百合", "勇敢自信，富有魄力", "果断、有领导力", "急躁、好胜"},
            {"兔", "东方、东南", "吉：红、粉、紫；忌：棕、白", "吉：3、4、6；凶：1、7", "茉莉", "温和细腻，善解人意", "体贴、有耐心", "优柔寡断"},
            {"龙", "西方、北方", "吉：金、银、灰；忌：蓝、绿", "吉：1、6、7；凶：3、8", "风铃草", "自信豪爽，志向远大", "有魄力、热情", "自负、急躁"},
            {"蛇", "西南、东北", "吉：黑、红、黄；忌：白、金", "吉：2、8、9；凶：1、6", "兰花", "沉稳睿智，思虑周密", "冷静、有洞察力", "多疑、善妒"},
            {"马", "东方、南方", "吉：黄、绿；忌：蓝、白", "吉：2、3、7；凶：1、5", "茉莉", "热情奔放，向往自由", "乐观、行动力强", "缺乏耐心"},
            {"羊", "北方、南方", "吉：绿、红、紫；忌：金、棕", "吉：3、4、9；凶：6、8", "康乃馨", "温柔善良，富有同情心", "和善、有艺术感", "依赖心强"},
            {"猴", "北方、西北", "吉：白、蓝、金；忌：红、黑", "吉：4、9；凶：2、7", "菊花", "机智幽默，多才多艺", "聪明、反应快", "浮躁、善变"},
            {"鸡", "南方、东南", "吉：金、棕、黄；忌：红", "吉：5、7、8；凶：1、3", "凤仙花", "勤勉认真，注重细节", "守时、有条理", "挑剔、爱面子"},
            {"狗", "东方、南方", "吉：红、绿、紫；忌：蓝、白", "吉：3、4、9；凶：1、6", "玫瑰", "忠诚正直，重情重义", "可靠、有责任心", "固执、爱担忧"},
            {"猪", "东方、西南", "吉：黄、灰、棕；忌：红、蓝", "吉：2、5、8；凶：4、9", "绣球花", "真诚宽厚，乐于助人", "善良、大度", "轻信、懒散"},
    };
    static final String[] OUTLOOKS = {"运势平稳，稳中有进", "运势上扬，贵人相助", "运势起伏，宜守不宜攻", "运势亨通，心想事成"};
    static final String[] CAREERS = {"工作顺利，宜多学习", "机会增多，可大胆尝试", "压力较大，需踏实做事", "合作顺畅，易获认可"};
    static final String[] LOVES = {"感情稳定，多些陪伴", "桃花旺盛，单身者有望脱单", "偶有摩擦，宜多沟通", "感情甜蜜，关系升温"};
    static final String[] MANNERS = {"做事有计划，待人真诚", "行动积极，敢想敢做", "为人低调，谨慎小心", "乐观开朗，善于合作"};

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String error = LookupReply.keyError(params);
        if (error != null) {
            return error;
        }
        int animal = -1;
        for (int i = 0; i < ANIMALS.length; i++) {
            if (ANIMALS[i][0].equals(params.get("keyword"))) {
                animal = i;
            }
        }
        if (animal < 0) {
            return JuheReply.error(216201, "查询不到该生肖");
        }
        int thisYear = LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear();
        StringBuilder years = new StringBuilder();
        List<Object> ages = new ArrayList<>();
        for (int year = 1924 + animal; year <= thisYear + 12; year += 12) {
            years.append(years.length() == 0 ? "" : "、").append(year);
            if (year <= thisYear && thisYear - year < 100) {
                ages.add(LookupReply.object("y", String.valueOf(year), "s", String.valueOf(thisYear - year),
                        "x", String.valueOf(thisYear - year + 1)));
            }
        }
        String[] row = ANIMALS[animal];
        int turn = (animal + thisYear) % 4;
        return JuheReply.success(LookupReply.object("name", row[0], "years", years.toString(), "fw", row[1],
                "sc", row[2], "sz", row[3], "xyh", row[4], "ys", OUTLOOKS[turn], "sy", CAREERS[(turn + 1) % 4],
                "aq", LOVES[(turn + 2) % 4], "xg", row[5], "yd", row[6], "qd", row[7], "bx", MANNERS[(turn + 3) % 4],
                "currentAge", ages));
    }
}
