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
    public final Object leftGroup;
    public final TitleBarBinding titleBar;
    public final Object rightGroup;

    public ContainerBinding(ViewGroup leftView, TitleBarBinding second, ViewGroup view, int kindValue) {
        this.kind = kindValue;
        this.leftGroup = leftView;
        this.titleBar = second;
        this.rightGroup = view;
    }

    // 以 ConstraintLayout 形式返回根容器。
    public ConstraintLayout getLeftGroup() {
        // Every kind casts, so leftGroup must be a ConstraintLayout.
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.leftGroup;
            default:
                return (ConstraintLayout) this.leftGroup;
        }
    }

    // 返回根容器；
    @Override
    public View getRootView() {
        // Kinds 0 and 1 cast leftGroup to ConstraintLayout; other kinds cast it to LinearLayout. A
        // mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.getLeftGroup();
            case 1:
                return this.getLeftGroup();
            default:
                return (LinearLayout) this.leftGroup;
        }
    }
}
