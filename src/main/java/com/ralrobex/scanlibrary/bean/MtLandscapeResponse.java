/*
 * Holds the landmark reply.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * The landmark recognition reply: {@code {"log_id":…,"result":{"landmark":"…"}}}.
 */
public class MtLandscapeResponse {
    private long log_id;
    private Result result;

    public long getLog_id() {
        return log_id;
    }

    public Result getResult() {
        return result;
    }

    /** The place's name, or null when the reply names none. */
    public String getLandmark() {
        // A null-safe shortcut: calling getResult().getLandmark() directly would throw when the
        // reply has no result object.
        return result == null ? null : result.landmark;
    }

    /** What was recognised. */
    public static class Result {
        private String landmark;

        public String getLandmark() {
            return landmark;
        }
    }
}
