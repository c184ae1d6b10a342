/*
 * Abstract base for a layout with a RecyclerView and an ImageView: it forwards the component, root
 * and local field count to NoVariablesBinding and stores both views once as final fields, the list
 * first in the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import databinding.NoVariablesBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListImageBaseBinding extends NoVariablesBinding {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    //列表的recyclerview
    public final RecyclerView nbaList;

    //标题
    public final ImageView titleBack;

    public ListImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView nbaList, ImageView titleBack){
        super(_bindingComponent, _root, _localFieldCount);
        this.nbaList = nbaList;
        this.titleBack = titleBack;
    }
}
