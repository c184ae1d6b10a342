/*
 * Click listener for ClassifyFragment rows that opens FlashLightActivity for mode 0 or
 * MultiLightActivity for any other mode. ClassifyFragment gives 0 to the flash lamp row and 1 to
 * the illumination row.
 */
package app.zodiac;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.MultiLightActivity;

import java.util.Objects;

/**
 * Opens the flash light (mode 0) or the multi light (other modes).
 */
public final class LightPageClickListener implements View.OnClickListener{

    /**
     * Only 0 is matched; every other value takes the default branch.
     */
    public final int mode;
    public final ClassifyFragment owner;

    public LightPageClickListener(ClassifyFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int k = ClassifyFragment.DEFAULT_CODE;
                // Throws NullPointerException right away if the owner is null, before building the
                // Intent.
                Objects.requireNonNull(owner);
                // Launches through the fragment's startActivity, not getActivity().startActivity.
                owner.startActivity(new Intent(owner.getActivity(), FlashLightActivity.class));
                break;
            default:
                int l = ClassifyFragment.DEFAULT_CODE;
                Objects.requireNonNull(owner);
                // The same kind of launch as the branch above, so the fragment must be attached
                // here too.
                owner.startActivity(new Intent(owner.getActivity(), MultiLightActivity.class));
                break;
        }
    }


}
