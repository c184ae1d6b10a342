/*
 * Reads and writes one preference under a fixed key through the static SharedPreferences. The
 * typed getter is chosen from the default's runtime type, and the typed setter from the new
 * value's runtime type. Only Long, String, Integer, Boolean and Float are supported, and
 * preference must be set before the first call.
 */
package preference;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * A value kept in the app's shared preferences under {@code key}; its type is the default's type.
 */
public class PreferenceDelegate<T> {

    /** The app's preferences, set when the application starts. */
    public static SharedPreferences preference;

    public final String key;
    public final T defaultValue;

    public PreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue(KProperty<?> property) {
        // A default of 5 is an Integer, so this calls getInt(key, 5) and returns 5 while the key
        // is absent. A null default matches no branch and throws.
        Object value;
        if (defaultValue instanceof Long) {
            // If the key holds another type, SharedPreferences throws ClassCastException here
            // rather than returning the default.
            value = preference.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            value = preference.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preference.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = preference.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preference.getFloat(key, (Float) defaultValue);
        } else {
            throw new IllegalArgumentException("This type can be get from Preferences");
        }
        return (T) value;
    }

    @SuppressLint("ApplySharedPref")
    public void setValue(KProperty<?> property, T value) {
        SharedPreferences.Editor editor = preference.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("This type can be saved into Preferences");
        }
        // commit writes synchronously on the calling thread, so the value is on disk when setValue
        // returns. A null value matches no branch and throws before anything is committed.
        editor.commit();
    }
}
