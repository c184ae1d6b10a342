/*
 * Click listener for ClassifyFragment that opens one of two lamp activities, chosen by the mode
 * fixed at construction.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.AlarmLightActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;

import java.util.Objects;

/**
 * Opens the alarm light (mode 0) or the warning light (other modes).
 */
public final class LampClickListener implements View.OnClickListener {

    /**
     * 0 opens AlarmLightActivity. Any other value, negatives included, falls to default, and
     * ClassifyFragment passes 1 for the caution row.
     */
    public final int mode;

    public final ClassifyFragment owner;

    public LampClickListener(ClassifyFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int k = ClassifyFragment.DEFAULT_CODE;
                // Throws NullPointerException before any launch if no owner was given.
                Objects.requireNonNull(owner);
                // Uses the fragment's startActivity, which needs the fragment attached to an
                // activity.
                owner.startActivity(new Intent(owner.getActivity(), AlarmLightActivity.class));
                break;
            default:
                int e = ClassifyFragment.DEFAULT_CODE;
                Objects.requireNonNull(owner);
                owner.startActivity(new Intent(owner.getActivity(), WarningLightActivity.class));
        }
    }


}
