package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Stand-in: AndroidX data binding's {@code ViewDataBinding} under the shortened member names the
 * binding classes call and override ({@code A} = mapBindings, {@code C} = requestRebind,
 * {@code r}/{@code v}/{@code x} = executeBindings/hasPendingBindings/invalidateAll). Hands on to
 * the real class.
 */
public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] A(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public void C() {
        requestRebind();
    }

    public abstract void r();

    public abstract boolean v();

    public abstract void x();

    @Override
    protected void executeBindings() {
        r();
    }

    @Override
    public boolean hasPendingBindings() {
        return v();
    }

    @Override
    public void invalidateAll() {
        x();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
