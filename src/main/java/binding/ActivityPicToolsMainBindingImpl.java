/*
 * Passes the component and root straight to StaticLayoutBinding, which registers this binding on
 * the root; it adds no view fields.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of {@code activity_pic_tools_main} the data-binding mapper creates; its views are looked up by id. */
public class ActivityPicToolsMainBindingImpl extends StaticLayoutBinding {

    public ActivityPicToolsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
