package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

/**
 * 图标 + 文本条目的绑定类。
 */
public final class ImageTextBinding implements RootViewOwner {

    // 根布局容器；
    public final ConstraintLayout rootLayout;

    // 图标。
    public final ImageView iconImage;

    // 内容容器。
    public final ConstraintLayout contentLayout;

    public final TextView labelText;

    // The star-sign page's names for the title bar's back icon, title and bar.
    public final ImageView backIv;

    public final TextView titleTv;

    public final ConstraintLayout include;

    /**
     * References are stored as given. contentLayout has the same type as rootLayout, so swapping
     * them still compiles.
     */
    public ImageTextBinding(ConstraintLayout rootLayout,
                       ImageView iconImage,
                       ConstraintLayout contentLayout,
                       TextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.backIv = iconImage;
        this.titleTv = labelText;
        this.include = contentLayout;
    }

    // 返回根 View；
    @Override
    public View getRootView() {
        return rootLayout;
    }
}
