/*
 * Hands the component and root directly to StaticLayoutBinding, which tags the root with this
 * binding; it declares no view fields itself.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of {@code activity_pic_tools_setting} the data-binding mapper creates; its views are looked up by id. */
public class ActivityPicToolsSettingBindingImpl extends StaticLayoutBinding {

    public ActivityPicToolsSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
