package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.FeedBackActivity;

/**
 * Opens the feedback screen.
 */
public class FeedbackClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public FeedbackClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Plain launch from getActivity() with no extras and no result.
        Intent intent = new Intent(owner.getActivity(),FeedBackActivity.class);
        owner.getActivity().startActivity(intent);
    }

}
