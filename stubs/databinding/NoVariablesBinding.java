package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for what AndroidX data binding's compiler writes into each binding of a layout that
 * declares no variables: a {@link ViewDataBinding} whose {@code onFieldChange} and
 * {@code setVariable} take nothing and answer false. The binding classes supply executeBindings,
 * hasPendingBindings and invalidateAll.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {

    protected NoVariablesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
