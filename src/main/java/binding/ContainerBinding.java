package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

/**
 * 带标题栏的容器布局的绑定类；
 */
public final class ContainerBinding implements RootViewOwner {

    public final int kind;
    // 根容器；
    public final Object root;
    public final TitleBarBinding titleBar;
    public final Object rightGroup;

    public ContainerBinding(ViewGroup root, TitleBarBinding titleBar, ViewGroup rightGroup, int kind) {
        this.kind = kind;
        this.root = root;
        this.titleBar = titleBar;
        this.rightGroup = rightGroup;
    }

    // 以 ConstraintLayout 形式返回根容器。
    public ConstraintLayout getRoot() {
        // Every kind casts, so root must be a ConstraintLayout.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    // 返回根容器；
    @Override
    public View getRootView() {
        // Kinds 0 and 1 cast root to ConstraintLayout; other kinds cast it to LinearLayout. A
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.getRoot();
            case 1:
                return this.getRoot();
            default:
                return (LinearLayout) this.root;
        }
    }
}
