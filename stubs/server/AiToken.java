package server;

import java.util.Map;

/**
 * Stand-in for the recognition service's token endpoint (aip.baidubce.com/oauth/2.0/token): a
 * client-credentials request with an id and a secret gets a token made from them; anything else
 * gets the service's error reply.
 */
public final class AiToken implements StandInServer.Route {

    /** The token handed out for a client id (what the recognition routes accept). */
    public static String tokenFor(String clientId) {
        return "24." + Integer.toHexString(clientId.hashCode()) + ".2592000";
    }

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String id = params.get("client_id");
        String secret = params.get("client_secret");
        if (!"client_credentials".equals(params.get("grant_type"))) {
            return "{\"error\":\"unsupported_grant_type\",\"error_description\":\"The authorization grant type is not supported\"}";
        }
        if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            return "{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}";
        }
        return "{\"access_token\":\"" + tokenFor(id) + "\",\"expires_in\":2592000}";
    }
}
