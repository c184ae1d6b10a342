/*
 * Concrete subclass that forwards the component and root to ActivityPictureTextBinding, which
 * finds the three views.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding {@link ActivityPictureTextBinding} the data-binding mapper creates. */
public class ActivityPictureTextBindingImpl extends ActivityPictureTextBinding {

    public ActivityPictureTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
