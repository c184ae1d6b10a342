package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.RulerActivity;

/**
 * Opens the ruler screen.
 */
public class RulerClickListener implements View.OnClickListener {

    public final MagnifierFragment fragment;

    public RulerClickListener(MagnifierFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Launches directly from getActivity(), so the fragment gets no result callback.
        Intent intent = new Intent(fragment.getActivity(),RulerActivity.class);
        fragment.getActivity().startActivity(intent);
    }

}
