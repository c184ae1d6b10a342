/*
 * Base for bindings of layouts without variables: the constructor registers the binding on the
 * root, and the three binding hooks are empty because nothing is ever dirty.
 */
package binding;

import android.view.View;

import com.jiashixing.wfyidong.R;

import databinding.NoVariablesBinding;

/**
 * The binding of a data-binding layout that declares no variables: it holds the layout's views and
 * has nothing to execute or rebind.
 */
public abstract class StaticLayoutBinding extends NoVariablesBinding {

    protected StaticLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Tagging the root under the dataBinding id lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever marked dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
