/*
 * Binds a one-view list row: mapBindings fills a one-slot array and the constructor keeps the
 * TextView from slot 0. A dirty flag marks a pending rebind: the constructor and invalidateAll set
 * it to 1 and call requestRebind, executeBindings clears it, and hasPendingBindings reports it,
 * all under the object's lock.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import databinding.NoVariablesBinding;

import com.jiashixing.wfyidong.R;

/**
 * 成语条目布局的绑定类: the row is a single TextView.
 */
public class ChengyuItemBinding extends NoVariablesBinding {
    public final TextView chengyuText;

    public long dirtyFlags = -1L;

    public ChengyuItemBinding(DataBindingComponent bindingComponent, View view) {
        // Asks for one slot with no includes and no id map; slot 0 must be the row's TextView or
        // the cast below throws.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private ChengyuItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.chengyuText = (TextView) views[0];
        this.chengyuText.setTag(null);
        // Registers this binding on the view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables are bound, so executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind, so hasPendingBindings reports true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
