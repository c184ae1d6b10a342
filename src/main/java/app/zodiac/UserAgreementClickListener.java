/*
 * Opens PolicyToolActivity on the user agreement, passing a title and an address as extras.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.PolicyToolActivity;

/**
 * Opens the user agreement.
 */
public class UserAgreementClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public UserAgreementClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Uses the same extra keys as PrivacyPolicyClickListener, differing only in the title and
        // address values.
        Intent intent = new Intent(owner.getActivity(), PolicyToolActivity.class);
        intent.putExtra("TITLE", "用户协议");
        intent.putExtra("CONTENT", "http://api.policy.example/agreement/app/user");
        owner.getActivity().startActivity(intent);
    }
}
