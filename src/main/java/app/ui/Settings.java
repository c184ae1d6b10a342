/*
 * Holds one boolean preference, false until set, recording agreement to the storage prompt; it is
 * read and written through its PreferenceDelegate, with the property reference taken from
 * Companion.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import preference.PreferenceDelegate;

/**
 * App settings kept in the shared preferences: whether the storage prompt of the QR logo picker
 * has been agreed to.
 */
public final class Settings {

    public static final Companion companion = new Companion();
    /**
     * The preference key with false as default; callers pass properties[0] as the property when
     * setting it.
     */
    public static final PreferenceDelegate<Boolean> storagePromptAgreed$delegate =
            new PreferenceDelegate<>("ISHASSTORAGEPERMISS", Boolean.FALSE);

    private Settings() {
    }

    public static final class Companion {

        /** The delegated properties' references; index 0 is {@code storagePromptAgreed}. */
        @SuppressWarnings("unchecked")
        public static final KProperty<Object>[] properties = new KProperty[]{
                new MutablePropertyReference1Impl(Companion.class, "storagePromptAgreed", "getStoragePromptAgreed()Z", 0)};

        private Companion() {
        }
    }
}
