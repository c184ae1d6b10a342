/*
 * Click listener for ClassifyFragment rows. Mode 0 switches the SOS row into its on state and
 * starts the SOS through TorchHelper, and any other mode opens ScreenLightActivity. Mode 0 works
 * on the owner's sosLayout, sosImage and sosText fields.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.utils.TorchHelper;

import java.util.Objects;

/**
 * Highlights the SOS entry (mode 0) or opens the screen light (other modes).
 */
public final class LightClickListener implements View.OnClickListener {

    /**
     * 0 is passed for the SOS row and 1 for the screen lamp row; only 0 is matched exactly.
     */
    public final int mode;
    public final ClassifyFragment owner;

    public LightClickListener(ClassifyFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                int k = ClassifyFragment.DEFAULT_CODE;
                Objects.requireNonNull(owner);
                // The SOS views are set in ClassifyFragment.onCreateView, which must run before any click.
                owner.sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
                // Image and text colour change together with the background, so all three show the
                // on state.
                owner.sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
                owner.sosText.setTextColor(owner.getResources().getColor(R.color.color_f3f3f3));
                // The torch call comes after the views are updated, and
                // ClassifyFragment.onDestroyView stops it.
                TorchHelper.startSos(owner.getContext());
                return;
            default:
                int e = ClassifyFragment.DEFAULT_CODE;
                Objects.requireNonNull(owner);
                owner.startActivity(new Intent(owner.getActivity(), ScreenLightActivity.class));
                return;
        }

    }


}
