/*
 * Base for fuel-price rows that keeps five TextViews handed in by a subclass; it looks nothing up
 * and passes the component, root and local-field count to NoVariablesBinding.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import databinding.NoVariablesBinding;

/**
 * 油价条目布局的绑定基类: city and the 92#, 95#, 98# and h0# prices.
 */
public abstract class ItemBindingBase extends NoVariablesBinding {
    public final TextView cityText;

    public final TextView h92Text;

    public final TextView h95Text;

    public final TextView h98Text;

    public final TextView h0Text;

    /**
     * The views are stored in parameter order: city, then 92, 95, 98 and h0.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView cityText, TextView h92Text, TextView h95Text, TextView h98Text, TextView h0Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityText = cityText;
        this.h92Text = h92Text;
        this.h95Text = h95Text;
        this.h98Text = h98Text;
        this.h0Text = h0Text;
    }
}
