package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Stand-in for the card recognition endpoints (bank card, travel permit, identity card): real
 * reading can't be rebuilt, so each field is computed from the picture's checksum (the same
 * picture always reads the same) and from the request's card type or side; an unknown type or
 * side gets the error reply.
 */
final class AiCard extends AiRoute {

    static final String BANK_CARD = "bankcard";
    static final String PERMIT = "permit";
    static final String ID_CARD = "idcard";

    private static final String[] NAMES = {"张伟", "王芳", "李娜", "刘洋"};
    private static final String[] BANKS = {"中国银行", "建设银行", "农业银行", "工商银行"};
    /** The permit number's letter for each permit type. */
    private static final Map<String, String> PERMITS = Map.of("hk_mc_passport_front", "C", "tw_passport_front", "T");

    private final String kind;

    AiCard(String kind) {
        this.kind = kind;
    }

    @Override
    String answer(Map<String, String> params, BufferedImage image) {
        long sum = checksum(image);
        String date = String.format("20%02d.%02d.%02d", 30 + sum % 10, 1 + sum % 12, 1 + sum % 28);
        JsonObject fields = new JsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", sum);
        if (kind.equals(BANK_CARD)) {
            // The real result also carries bank_card_type; here only these four fields are set,
            // and holder_name is always empty.
            fields.addProperty("bank_card_number", String.format("6222 %04d %04d %04d", sum % 10000, sum / 10000 % 10000, sum / 100000000 % 10000));
            fields.addProperty("valid_date", String.format("%02d/%02d", 1 + sum % 12, 30 + sum % 10));
            fields.addProperty("bank_name", BANKS[(int) (sum % BANKS.length)]);
            fields.addProperty("holder_name", "");
            reply.add("result", fields);
        } else if (kind.equals(PERMIT)) {
            String letter = PERMITS.get(params.getOrDefault("exitentrypermit_type", ""));
            if (letter == null) {
                return error(216100, "invalid param");
            }
            fields.addProperty("name", NAMES[(int) (sum % NAMES.length)]);
            fields.addProperty("card_number", String.format("%s%08d", letter, sum % 100000000));
            fields.addProperty("valid_date", date);
            reply.add("words_result", fields);
        } else {
            String side = params.getOrDefault("id_card_side", "");
            if (side.equals("front")) {
                // Only name and number on the front, and issuer and expiry on the back; the real
                // reply also gives address, birth date, sex, ethnicity, issue date and each word's
                // location.
                fields.add("姓名", words(NAMES[(int) (sum % NAMES.length)]));
                fields.add("公民身份号码", words(String.format("1101011990%08d", sum % 100000000)));
            } else if (side.equals("back")) {
                fields.add("签发机关", words("北京市公安局"));
                fields.add("失效日期", words(date.replace(".", "")));
            } else {
                return error(216100, "invalid param");
            }
            reply.add("words_result", fields);
            reply.addProperty("image_status", "normal");
        }
        return reply.toString();
    }

    private static JsonObject words(String text) {
        JsonObject words = new JsonObject();
        words.addProperty("words", text);
        return words;
    }
}
