/*
 * Binds a driving-test question row: a static table maps eight view ids to array slots,
 * mapBindings fills a nine-slot array from the inflated row, and the constructor keeps those views
 * in final fields. A dirty flag, set by the constructor and invalidateAll and cleared by
 * executeBindings, tracks a pending rebind under the object's lock; no variables are bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import databinding.NoVariablesBinding;

import com.jiashixing.wfyidong.R;

/**
 * 驾考题目条目布局的绑定类: picture, question, four options, answer and explanation.
 */
public class DriverItemBinding extends NoVariablesBinding {

    /**
     * Built once in the static block and shared by all instances; it is handed to mapBindings in
     * the constructor.
     */
    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0 is the root LinearLayout; the eight views take slots 1 to 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.question_text, 2);
        viewIdMap.put(R.id.option_a_text, 3);
        viewIdMap.put(R.id.option_b_text, 4);
        viewIdMap.put(R.id.option_c_text, 5);
        viewIdMap.put(R.id.option_d_text, 6);
        viewIdMap.put(R.id.answer_text, 7);
        viewIdMap.put(R.id.explain_text, 8);
    }

    public final ImageView image;
    public final TextView questionText;
    public final TextView optionAText;
    public final TextView optionBText;
    public final TextView optionCText;
    public final TextView optionDText;
    public final TextView answerText;
    public final TextView explainText;

    /**
     * All bits are set at first, until the constructor sets the flag to 1.
     */
    public long dirtyFlags = -1L;

    public DriverItemBinding(DataBindingComponent bindingComponent, View view) {
        // Nine is the largest slot in viewIdMap plus one, so every mapped view has a place in the
        // array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private DriverItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        // Slots 1 to 8 follow the viewIdMap entries, so changing a slot there means changing the
        // matching cast here.
        this.image = (ImageView) views[1];
        this.questionText = (TextView) views[2];
        this.optionAText = (TextView) views[3];
        this.optionBText = (TextView) views[4];
        this.optionCText = (TextView) views[5];
        this.optionDText = (TextView) views[6];
        this.answerText = (TextView) views[7];
        this.explainText = (TextView) views[8];
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag.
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
        // Marking dirty before requestRebind keeps hasPendingBindings true until the next
        // executeBindings.
        this.requestRebind();
    }
}
