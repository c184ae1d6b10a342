/*
 * Builds the settings page. onCreateView inflates the layout, restores the push switch from the
 * shared preference "setting_push_switch", and wires four rows to listeners that hold this
 * fragment. Three of those listeners open an activity from getActivity. PushSwitchListener keeps
 * pushEnabled and the stored preference in step with the switch.
 */
package app.zodiac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.jiashixing.wfyidong.R;

import preference.PreferenceDelegate;

/** 
 * Settings page: policies, about, feedback and the push switch.
 */
public class MineFragment extends androidx.fragment.app.Fragment {

    public View rootView;
    public RelativeLayout privacyPolicyLayout;
    public RelativeLayout userAgreementLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout feedbackLayout;
    public Switch pushSwitch;
    /**
     * Mirrors the switch: loaded in onCreateView and updated by PushSwitchListener on each change.
     */
    public boolean pushEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_my, container, false);
        // Reads the same "setting_push_switch" key PushSwitchListener writes, defaulting to off.
        // PreferenceDelegate.preference must already be set.
        this.pushEnabled = PreferenceDelegate.preference.getBoolean("setting_push_switch", false);
        privacyPolicyLayout = (RelativeLayout) rootView.findViewById(R.id.mine_3);
        userAgreementLayout = (RelativeLayout) rootView.findViewById(R.id.mine_ggmm);
        aboutLayout = (RelativeLayout) rootView.findViewById(R.id.mine_gywm);
        feedbackLayout = (RelativeLayout) rootView.findViewById(R.id.mine_freed_back);
        this.pushSwitch = (Switch) rootView.findViewById(R.id.mine_push_switch);
        // The switch is restored before its listener is attached below, so this restore does not
        // trigger a preference write.
        pushSwitch.setChecked(pushEnabled);

        // Each listener keeps this fragment and calls getActivity only on click, so the fragment
        // must be attached then.
        privacyPolicyLayout.setOnClickListener(new PrivacyPolicyClickListener(this));
        userAgreementLayout.setOnClickListener(new UserAgreementClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));

        // Attached last; only later user toggles reach PushSwitchListener.
        pushSwitch.setOnCheckedChangeListener(new PushSwitchListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
