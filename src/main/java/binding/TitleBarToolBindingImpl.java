/*
 * Forwards the component and root unchanged to StaticLayoutBinding, which tags the root with this
 * binding; it has no fields.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of {@code title_bar_tool} the data-binding mapper creates; its views are looked up by id. */
public class TitleBarToolBindingImpl extends StaticLayoutBinding {

    public TitleBarToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
