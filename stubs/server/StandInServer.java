package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.ApiHost;

/**
 * Stand-in for the lookup and recognition servers the app calls (they can't be reached here): one
 * local HTTP server on 127.0.0.1. {@link #start()} points the app's {@link ApiHost} setting at it, so
 * a request for {@code scheme://host/path} arrives as {@code /host/path} and goes to the route
 * registered for {@code host/path}. Each route computes its reply from the request.
 */
public final class StandInServer {

    /** One lookup's answer, computed from the request. */
    public interface Route {
        /** @return the reply body (JSON) */
        String reply(Map<String, String> params, byte[] body) throws IOException;
    }

    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once and points the app at it; returns its base address. */
    public static synchronized String start() throws IOException {
        route("apis.juhe.cn/fapigw/carlocation/query", new PlateLookup());
        route("apis.juhe.cn/fapigx/scenic/query", new ScenicLookup());
        route("v.juhe.cn/xhzd/query", new DictionaryLookup());
        route("apis.juhe.cn/idiomJie/query", new IdiomLookup());
        route("apis.juhe.cn/gnyj/query", new OilPriceLookup());
        route("apis.juhe.cn/fapig/nba/query", new NbaScheduleLookup());
        route("v.juhe.cn/jztk/query", new DriverQuestionLookup());
        route("apis.juhe.cn/fapig/shengxiao/query", new ZodiacLookup());
        route("v.juhe.cn/calendar/day", new CalendarLookup());
        route("apis.juhe.cn/birthEight/query", new BirthDateLookup());
        route("apis.juhe.cn/fapig/soup/query", new QuoteLookup());
        route("aip.baidubce.com/oauth/2.0/token", new AiToken());
        route("aip.baidubce.com/rest/2.0/image-classify/v1/plant", new AiClassify("植物"));
        route("aip.baidubce.com/rest/2.0/image-classify/v1/classify/ingredient", new AiClassify("食材"));
        route("aip.baidubce.com/rest/2.0/image-classify/v2/dish", new AiClassify("菜品"));
        route("aip.baidubce.com/rest/2.0/image-classify/v1/animal", new AiClassify("动物"));
        route("aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general", new AiClassify("物体"));
        route("aip.baidubce.com/rest/2.0/image-classify/v1/multi_object_detect", new AiClassify("物体"));
        route("aip.baidubce.com/rest/2.0/image-classify/v1/car", new AiClassify("汽车"));
        route("aip.baidubce.com/rest/2.0/image-classify/v1/redwine", new AiRedWine());
        route("aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic", new AiWords(false));
        route("aip.baidubce.com/rest/2.0/ocr/v1/numbers", new AiWords(true));
        route("aip.baidubce.com/rest/2.0/ocr/v1/bankcard", new AiCard(AiCard.BANK_CARD));
        route("aip.baidubce.com/rest/2.0/ocr/v1/HK_Macau_exitentrypermit", new AiCard(AiCard.PERMIT));
        route("aip.baidubce.com/rest/2.0/ocr/v1/idcard", new AiCard(AiCard.ID_CARD));
        route("aip.baidubce.com/rest/2.0/image-process/v1/style_trans", new AiStyle());
        route("aip.baidubce.com/rest/2.0/image-classify/v1/landmark", new AiLandmark());
        // Routes are registered again on every call and replace earlier ones for the same key, but
        // only the first call creates the server and sets the app's setting, so later calls return
        // the same address.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
            System.setProperty(ApiHost.SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        }
        return System.getProperty(ApiHost.SETTING);
    }

    /** Registers the answer for {@code host/path} (e.g. "apis.juhe.cn/fapigw/carlocation/query"). */
    public static synchronized void route(String hostAndPath, Route route) {
        ROUTES.put(hostAndPath, route);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        Route route;
        synchronized (StandInServer.class) {
            route = ROUTES.get(key);
        }
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Form fields in the body are parsed after the query string, so a body field replaces a
        // query parameter of the same name; other bodies, such as JSON or image data, reach the
        // route only as raw bytes.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        byte[] reply;
        int status = 200;
        try {
            reply = route == null ? null : route.reply(params, body).getBytes(StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            reply = null;
        }
        if (reply == null) {
            // An unknown path gives 404, and a route that throws an IOException or
            // RuntimeException gives 500; both send an empty body, and the length of -1 below
            // tells HttpServer that no body follows.
            status = route == null ? 404 : 500;
            reply = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
