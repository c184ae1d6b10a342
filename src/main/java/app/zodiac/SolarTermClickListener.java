/*
 * Opens EatActivity on the bundled solar terms HTML page, passed as the KEY extra.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.EatActivity;

/**
 * Opens the solar terms page.
 */
public class SolarTermClickListener implements View.OnClickListener {
    public final ClassifyFragment owner;

    public SolarTermClickListener(ClassifyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentGuide = new Intent(owner.getActivity(), EatActivity.class);
        // KEY holds a local asset page address; TrafficSignClickListener uses the same key with
        // another page.
        intentGuide.putExtra("KEY","file:///android_asset/game/ershisijieqi/index.html");
        owner.getActivity().startActivity(intentGuide);
    }
}
