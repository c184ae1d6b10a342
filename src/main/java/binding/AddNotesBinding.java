/*
 * Binds the add-notes layout: mapBindings resolves the root and five child views using viewIdMap,
 * and the constructor casts them and hands them to AddNotesBaseBinding. dirtyFlags is read and
 * written under the instance lock. It is set to 1 on construction and by invalidateAll, each time
 * followed by requestRebind, and executeBindings only resets it to 0; hasPendingBindings is true
 * while it is nonzero.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jiashixing.wfyidong.R;

/**
 * 添加笔记布局的实体类
 */
public class AddNotesBinding extends AddNotesBaseBinding {

    //控件的id
    public static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 holds the layout
        // root, so these ids take slots 1 to 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.add_notes_back, 1);
        viewIdMap.put(R.id.notes_delete, 2);
        viewIdMap.put(R.id.add_notes_title, 3);
        viewIdMap.put(R.id.add_notes_content, 4);
        viewIdMap.put(R.id.add_notes_bt, 5);
    }

    public long dirtyFlags = -1L;

    public AddNotesBinding(DataBindingComponent bindingComponent, View view){
        // Asks for 6 slots, the root plus the five mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private AddNotesBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        // Slots go to the base by id, not in index order: slot 1 (add_notes_back) is the
        // ImageView, 5 the button, 4 the content, 3 the title and 2 the delete text; a view of
        // another type throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) views[1], (TextView) views[5], (EditText) views[4], (EditText) views[3], (TextView) views[2]);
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
