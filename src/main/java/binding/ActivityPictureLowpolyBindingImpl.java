/*
 * Forwards the component and root unchanged to StaticLayoutBinding, which registers this binding
 * on the root; it keeps no views of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of {@code activity_picture_lowpoly} the data-binding mapper creates; its views are looked up by id. */
public class ActivityPictureLowpolyBindingImpl extends StaticLayoutBinding {

    public ActivityPictureLowpolyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
