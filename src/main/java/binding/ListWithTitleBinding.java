/*
 * Holds the root ConstraintLayout, a nested TitleBarBinding and a RecyclerView for a list screen
 * with a title bar, all stored once from the constructor's arguments; getRootView returns
 * rootLayout.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rootview.RootViewOwner;

// 列表 + 顶部标题栏的绑定类
public final class ListWithTitleBinding implements RootViewOwner {

    // 根布局：ConstraintLayout。
    public final ConstraintLayout rootLayout;

    // 标题栏（复用 TitleBarBinding）。
    public final TitleBarBinding titleBar;

    // 内容列表。
    public final RecyclerView recyclerView;

    /**
     * Arguments are kept as given, including null.
     */
    public ListWithTitleBinding(ConstraintLayout rootLayout,
                                 TitleBarBinding titleBar,
                                 RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
