package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the image recognition service's token endpoint (aip.baidubce.com/oauth/2.0/token):
 * a client-credentials grant with an id and a secret gets an access token (the same one for the
 * same credentials) that the recognition routes accept.
 */
final class AiToken implements StandInServer.Route {

    @Override
    public String reply(Map<String, String> params, byte[] body) {
        String id = params.getOrDefault("client_id", "");
        String secret = params.getOrDefault("client_secret", "");
        JsonObject reply = new JsonObject();
        if (!"client_credentials".equals(params.get("grant_type")) || id.isEmpty() || secret.isEmpty()) {
            reply.addProperty("error", "invalid_client");
            reply.addProperty("error_description", "unknown client id");
            return reply.toString();
        }
        String token = "24." + Integer.toHexString((id + ':' + secret).hashCode());
        // Tokens stay valid for as long as the server runs, although expires_in is reported, while
        // the real service rejects an expired token.
        AiRoute.TOKENS.add(token);
        reply.addProperty("access_token", token);
        reply.addProperty("expires_in", 2592000);
        return reply.toString();
    }
}
