/*
 * Inflates the settings rows and wires them. Privacy goes to ClickDispatcher2 branch 16, about
 * goes to MultiClickListener branch 26, and feedback opens FeedBackSettingActivity directly.
 */
package settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jiashixing.wfyidong.R;
import com.ralrobex.setting.FeedBackSettingActivity;

import app.click.ClickDispatcher2;
import app.click.MultiClickListener;

/**
 * Rows of the settings module: privacy policy, about and feedback.
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.settings_privacy).setOnClickListener(new ClickDispatcher2(this, 16));
        view.findViewById(R.id.settings_about).setOnClickListener(new MultiClickListener(this, 26));
        view.findViewById(R.id.settings_feedback).setOnClickListener(
                v -> startActivity(new Intent(requireContext(), FeedBackSettingActivity.class)));
        return view;
    }
}
