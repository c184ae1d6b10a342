/*
 * Abstract base storing three TextViews as final public fields after forwarding the component,
 * root and local field count to NoVariablesBinding.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import databinding.NoVariablesBinding;

/**
 * 三个文本控件的绑定基类
 */
public abstract class ThreeTextBaseBinding extends NoVariablesBinding {
    public final TextView ageTv;

    public final TextView shiTv;

    public final TextView xuTv;

    public ThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ageTv, TextView shiTv, TextView xuTv){
        super(_bindingComponent, _root, _localFieldCount);
        this.ageTv = ageTv;
        this.shiTv = shiTv;
        this.xuTv = xuTv;
    }
}
