/*
 * Binds a layout of five TextViews: mapBindings fills a six-slot array using viewIdMap, whose ids
 * tv1 to tv5 take slots 1 to 5, and those views go to ItemBindingBase in the same order, with slot
 * 0 as the LinearLayout root. dirtyFlags, read and written under the instance lock, is 1 after
 * construction or invalidateAll and 0 after executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jiashixing.wfyidong.R;

/**
 * 五个文本
 */
public class FiveTextViewBinding extends ItemBindingBase  {

    //文本id集合
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv1, 1);
        viewIdMap.put(R.id.tv2, 2);
        viewIdMap.put(R.id.tv3, 3);
        viewIdMap.put(R.id.tv4, 4);
        viewIdMap.put(R.id.tv5, 5);
    }

    public long dirtyFlags = -1L;

    public FiveTextViewBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FiveTextViewBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        super(bindingComponent, view, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the R.id.dataBinding key, so it can be read
        // back from the view with getTag.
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

    /**
     * Resets dirtyFlags to 1, then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
