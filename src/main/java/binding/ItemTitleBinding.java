/*
 * Holds a root ConstraintLayout, a nested TitleBarBinding that exposes the title bar's own views,
 * and a content TextView, all given by the caller and kept in final fields; getRootView returns
 * rootLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

// 带标题栏的条目布局的绑定类
public final class ItemTitleBinding implements RootViewOwner {

    // 根布局节点。
    public final ConstraintLayout rootLayout;

    // 标题栏引用，已包含自己的绑定类型，便于访问标题栏内部控件。
    public final TitleBarBinding titleBar;
    // 文本控件。
    public final TextView contentText;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public ItemTitleBinding(ConstraintLayout rootLayout, TitleBarBinding titleBar, ImageView back,
                       TextView titleLiveIdText, TextView contentText) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.contentText = contentText;
    }

    // 返回布局根节点。
    @Override
    public View getRootView() {
        return rootLayout;
    }
}
