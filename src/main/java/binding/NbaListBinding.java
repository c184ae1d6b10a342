/*
 * Binds a layout holding an ImageView and a RecyclerView: mapBindings fills a three-slot array
 * from viewIdMap, slot 0 being the LinearLayout root, and the two views go to
 * ListImageBaseBinding. dirtyFlags, guarded by the instance lock, is 1 after construction or
 * invalidateAll and 0 after executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;

/**
 * 返回按钮 + 列表布局的绑定类
 */
public class NbaListBinding extends ListImageBaseBinding  {

    //控件的id
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_back, 1);
        viewIdMap.put(R.id.nba_list, 2);
    }

    public long dirtyFlags = -1L;

    public NbaListBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private NbaListBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        // The base constructor takes the list first, so slot 2 (nba_list) comes before slot 1
        // (title_back); a view of the wrong type throws ClassCastException.
        super(bindingComponent, view, 0, (RecyclerView) views[2], (ImageView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
