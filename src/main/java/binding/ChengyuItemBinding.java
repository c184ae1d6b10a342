package binding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import com.jiashixing.wfyidong.R;

/**
 * 成语条目布局的绑定类: the row is a single TextView.
 */
public class ChengyuItemBinding extends ViewDataBinding {
    public final TextView chengyuText;

    public long dirtyFlags = -1L;

    public ChengyuItemBinding(androidx.databinding.b_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.A(bindingComponent, view, 1, null, null));
    }

    private ChengyuItemBinding(androidx.databinding.b_2 bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        this.chengyuText = (TextView) views[0];
        this.chengyuText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.C();
    }

    @Override
    public void r() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean v() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void x() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.C();
    }
}
