/*
 * Maps request addresses through an optional system property, so all lookup and recognition
 * callers can be redirected in one place.
 */
package app.http;

/**
 * Where the lookup and recognition requests go. By default each address is used as written; when
 * the setting {@value #SETTING} names a base address (tests and the start command point it at the
 * local stand-in server), a request for {@code scheme://host/path} goes to {@code base/host/path}.
 */
public final class ApiHost {

    public static final String SETTING = "tools.api.base";

    private ApiHost() {
    }

    public static String resolve(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        return base + "/" + url.substring(hostStart);
    }
}
