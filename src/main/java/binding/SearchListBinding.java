/*
 * Holds a search screen's views, a root ConstraintLayout, a nested TitleBarBinding, an EditText, a
 * RecyclerView and a TextView, each stored once from the constructor; getRootView returns
 * rootLayout.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import rootview.RootViewOwner;

public final class SearchListBinding implements RootViewOwner {
    // 根布局
    public final ConstraintLayout rootLayout;
    //标题栏
    public final TitleBarBinding titleBar;
    //搜索框
    public final EditText searchInput;
    //结果列表
    public final RecyclerView idiomList;
    //无结果
    public final TextView emptyText;

    @Override
    public View getRootView() {
        return rootLayout;
    }

    /**
     * Parameter order differs from field order, with searchInput before titleBar; values are
     * stored as given, without null checks.
     */
    public SearchListBinding(ConstraintLayout rootLayout, EditText searchInput, TitleBarBinding titleBar, RecyclerView idiomList, TextView emptyText, TextView searchButton) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
        this.idiomList = idiomList;
        this.emptyText = emptyText;
    }
}
