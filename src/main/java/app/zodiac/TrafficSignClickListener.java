/*
 * Opens EatActivity on the bundled traffic sign HTML page, passed as the KEY extra.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.EatActivity;

/**
 * Opens the traffic sign page.
 */
public class TrafficSignClickListener implements View.OnClickListener {
    public final ClassifyFragment owner;

    public TrafficSignClickListener(ClassifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentGuide = new Intent(owner.getActivity(), EatActivity.class);
        // Same extra key as SolarTermClickListener, so EatActivity shows whichever page it
        // receives.
        intentGuide.putExtra("KEY","file:///android_asset/game/jiaotongbiaozhi/index.html");
        owner.getActivity().startActivity(intentGuide);
    }
}
