/*
 * Wraps the private "large_read" SharedPreferences file in a Store that exposes it directly. Each
 * getInstance call builds a new wrapper, but all of them reach the same file. The application
 * context is used, so the wrapper does not hold on to an activity.
 */
package com.ralterix.bc.largeread.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The large-read screens' own preferences, e.g. the answers to the camera and storage permission
 * requests (keys CAMERA, CAMERA_DENIED, STORAGE, STORAGE_DENIED).
 */
public final class SPUtil {

    public static final String NAME = "large_read";

    private final Store store;

    private SPUtil(Context context) {
        store = new Store(context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public static SPUtil getInstance(Context context) {
        return new SPUtil(context);
    }

    public Store getStore() {
        return store;
    }

    /** Holds the preferences file. */
    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
