/*
 * Binds the scanned-image screen: a static table maps seven view ids to slots 1 to 7, mapBindings
 * fills an eight-slot array from the inflated layout, and the constructor keeps the views in final
 * fields and registers this binding on the root. Unlike the row bindings, it keeps no dirty flag
 * and never requests a rebind, so its three binding hooks do nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;

import databinding.NoVariablesBinding;

/**
 * Binding of {@code fragment_scan_image_source}: the grid of scanned images, its empty view, the
 * "(selected/total)" count and the four selection buttons.
 */
public class ScanImageBinding extends NoVariablesBinding {

    /**
     * Built once in the static block and shared by every instance.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout.
        VIEW_IDS.put(R.id.count_text, 1);
        VIEW_IDS.put(R.id.recycler_view, 2);
        VIEW_IDS.put(R.id.empty_view, 3);
        VIEW_IDS.put(R.id.confirm_button, 4);
        VIEW_IDS.put(R.id.option_button, 5);
        VIEW_IDS.put(R.id.extra_button, 6);
        VIEW_IDS.put(R.id.cancel_button, 7);
    }

    public final TextView countText;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final Button confirmButton;
    public final Button optionButton;
    public final Button extraButton;
    public final Button cancelButton;

    public ScanImageBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private ScanImageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.countText = (TextView) views[1];
        this.recyclerView = (RecyclerView) views[2];
        // Kept as a plain View, so any view type can carry the empty_view id.
        this.emptyView = (View) views[3];
        this.confirmButton = (Button) views[4];
        this.optionButton = (Button) views[5];
        this.extraButton = (Button) views[6];
        this.cancelButton = (Button) views[7];
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    /** The layout has no variables or expressions, so there is nothing to bind. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever marked for binding.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
