package settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Settings tab: privacy policy and about rows.
 */
public class SettingsFragment extends Fragment {

    /** requireContext. */
    public Context d0() {
        return requireContext();
    }
}
