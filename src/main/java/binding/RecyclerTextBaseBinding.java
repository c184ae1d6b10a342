/*
 * Abstract base for a layout with a RecyclerView and a title TextView; the constructor forwards
 * the component, root and local field count to NoVariablesBinding, then stores both views.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import databinding.NoVariablesBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBaseBinding extends NoVariablesBinding {
    //展示list的recyclerview
    public final RecyclerView nmaItemList;

    //周标题
    public final TextView weekTitle;

    public RecyclerTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView nmaItemList, TextView weekTitle){
        super(_bindingComponent, _root, _localFieldCount);
        this.nmaItemList = nmaItemList;
        this.weekTitle = weekTitle;
    }
}
