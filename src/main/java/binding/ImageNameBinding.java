/*
 * Binds the image-and-name layout: mapBindings fills a four-slot array from viewIdMap, and the
 * constructor casts slot 2 to the ImageView, slot 3 to the TextView and slot 1 (id rootCl) to the
 * ConstraintLayout kept as rootLayout, a different slot from slot 0, the view's own root.
 * dirtyFlags, under the instance lock, is 1 after construction or invalidateAll and 0 after
 * executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jiashixing.wfyidong.R;

/**
 * 图片 + 名称布局的绑定类
 */
public class ImageNameBinding extends ImageNameBaseBinding {

    //控件的id
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootCl, 1);
        viewIdMap.put(R.id.imageview, 2);
        viewIdMap.put(R.id.nameTv, 3);
    }

    public long dirtyFlags = -1L;

    public ImageNameBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ImageNameBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[3], (ConstraintLayout) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Requested after the flag is set, so hasPendingBindings already reports true.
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
