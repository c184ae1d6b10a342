/*
 * Gives the component and root to StaticLayoutBinding unchanged, which sets this binding as the
 * root's tag; no view fields are added.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of {@code activity_picture_sketch} the data-binding mapper creates; its views are looked up by id. */
public class ActivityPictureSketchBindingImpl extends StaticLayoutBinding {

    public ActivityPictureSketchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
