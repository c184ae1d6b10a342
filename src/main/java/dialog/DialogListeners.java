package dialog;

import preference.PreferenceDelegate;

/**
 * The settings screens' name for the app's preferences: {@code DialogListeners.preference} is
 * {@link PreferenceDelegate#preference}.
 */
public final class DialogListeners extends PreferenceDelegate<Object> {

    private DialogListeners() {
        super(null, null);
    }
}
