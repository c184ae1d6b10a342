package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.AboutToolActivity;

/**
 * Opens the about screen.
 */
public class AboutClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public AboutClickListener(MineFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Plain launch from getActivity() with no extras and no result.
        Intent intent = new Intent(owner.getActivity(),AboutToolActivity.class);
        owner.getActivity().startActivity(intent);
    }
}
