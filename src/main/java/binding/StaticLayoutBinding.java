package binding;

import android.view.View;

import com.jiashixing.wfyidong.R;

import databinding.ViewDataBinding;

/**
 * The binding of a data-binding layout that declares no variables: it holds the layout's views and
 * has nothing to execute or rebind.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

    protected StaticLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void r() {
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public void x() {
    }
}
