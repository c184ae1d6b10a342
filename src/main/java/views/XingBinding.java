/*
 * Holds the views of one layout, a root LinearLayout with a RecyclerView and an included
 * ImageTextBinding, and hands the LinearLayout out as the root view to RootViewOwner callers.
 */
package views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageTextBinding;
import rootview.RootViewOwner;

/**
 * Views of the star-sign page (fragment_xing): the list of signs under the title bar.
 */
public final class XingBinding implements RootViewOwner {

    public final LinearLayout rootLayout;
    public final RecyclerView recycleview;
    public final ImageTextBinding titleInclude;

    public XingBinding(LinearLayout rootLayout, RecyclerView recycleview, ImageTextBinding titleInclude) {
        this.rootLayout = rootLayout;
        this.recycleview = recycleview;
        this.titleInclude = titleInclude;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
