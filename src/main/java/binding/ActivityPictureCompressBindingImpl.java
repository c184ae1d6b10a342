/*
 * Concrete subclass that forwards the component and root to ActivityPictureCompressBinding, where
 * the six views are looked up.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding {@link ActivityPictureCompressBinding} the data-binding mapper creates. */
public class ActivityPictureCompressBindingImpl extends ActivityPictureCompressBinding {

    public ActivityPictureCompressBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
