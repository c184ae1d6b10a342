/*
 * Keeps MineFragment.pushEnabled and the stored "setting_push_switch" value in step with the push
 * switch on each change.
 */
package app.zodiac;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import preference.PreferenceDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the push switch state in the shared preferences.
 */
public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MineFragment owner;

    public PushSwitchListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The field is updated before the preference, so it changes even if the throw below
        // happens.
        owner.pushEnabled = isChecked;
        SharedPreferences preferences = PreferenceDelegate.preference;
        if (preferences == null) {
            // This Kotlin helper always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("preference");
            throw null;
        } else {
            // commit writes synchronously; its success value is not checked.
            preferences.edit().putBoolean("setting_push_switch", isChecked).commit();
        }
    }
}
