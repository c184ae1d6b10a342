/*
 * Concrete subclass that only passes the component and root on to ActivityAboutToolBinding, which
 * finds the views.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding {@link ActivityAboutToolBinding} the data-binding mapper creates. */
public class ActivityAboutToolBindingImpl extends ActivityAboutToolBinding {

    public ActivityAboutToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
