/*
 * Concrete subclass that forwards the component and root to ActivityPicturePixelBinding, which
 * finds the seek bar.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding {@link ActivityPicturePixelBinding} the data-binding mapper creates. */
public class ActivityPicturePixelBindingImpl extends ActivityPicturePixelBinding {

    public ActivityPicturePixelBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
