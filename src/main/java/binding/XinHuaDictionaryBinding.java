package binding;

import android.view.View;

import rootview.RootViewOwner;

/**
 * Views of the dictionary lookup: the character field.
 */
public final class XinHuaDictionaryBinding implements RootViewOwner {

    public final View rootLayout;
    public final View searchInput;

    public XinHuaDictionaryBinding(View rootLayout, View searchInput) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
