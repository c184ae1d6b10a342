/*
 * Opens PolicyToolActivity on the privacy policy, passing a title and an address as extras.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.PolicyToolActivity;

/**
 * Opens the privacy policy.
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public PrivacyPolicyClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // TITLE holds the heading and CONTENT holds the address string; the launch goes from the
        // activity with no result expected.
        Intent intent = new Intent(owner.getActivity(), PolicyToolActivity.class);
        intent.putExtra("TITLE", "隐私政策");
        intent.putExtra("CONTENT", "http://api.policy.example/agreement/app/privacy");
        owner.getActivity().startActivity(intent);
    }
}
