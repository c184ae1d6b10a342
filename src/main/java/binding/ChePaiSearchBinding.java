package binding;

import android.view.View;
import android.widget.EditText;

import rootview.RootViewOwner;

/**
 * Views of the licence-plate lookup: the plate number field.
 */
public final class ChePaiSearchBinding implements RootViewOwner {

    public final View rootLayout;
    public final EditText etCarNo;

    public ChePaiSearchBinding(View rootLayout, EditText etCarNo) {
        this.rootLayout = rootLayout;
        this.etCarNo = etCarNo;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
