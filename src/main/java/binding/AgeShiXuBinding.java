/*
 * Binds a layout of three TextViews: mapBindings fills a four-slot array, slot 0 being the
 * ConstraintLayout root and slots 1 to 3 the views viewIdMap names, which go to
 * ThreeTextBaseBinding in that order. dirtyFlags, guarded by the instance lock, is set to 1 when
 * built or invalidated and cleared by executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jiashixing.wfyidong.R;

/**
 * 岁实序布局
 */
public class AgeShiXuBinding extends ThreeTextBaseBinding  {

    //文本id几何
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ageTv, 1);
        viewIdMap.put(R.id.shiTv, 2);
        viewIdMap.put(R.id.xuTv, 3);
    }

    /**
     * Starts at -1 from the initializer, which runs after the super constructor returns; the
     * constructor body then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public AgeShiXuBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private AgeShiXuBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        super(bindingComponent, view, 0, (TextView) views[1], (TextView) views[2], (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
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
        // The flag is set before requestRebind, so hasPendingBindings already reports true once
        // the rebind is requested.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
