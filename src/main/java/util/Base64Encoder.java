/*
 * Encodes bytes as a single line of Base64 with NO_WRAP, so no line breaks enter the upload text;
 * null input gives an empty string.
 */
package util;

import android.util.Base64;

/**
 * Base64 text of an upload's bytes.
 */
public final class Base64Encoder {

    private Base64Encoder() {
    }

    /** The Base64 text, or "" when there are no bytes (a file that could not be read). */
    public static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
