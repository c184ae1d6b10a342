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
    public final ImageView backIv;

    // 内容容器。
    public final ConstraintLayout includeTitle;

    public final TextView titleTv;

    /**
     * References are stored as given. includeTitle has the same type as rootLayout, so swapping
     * them still compiles.
     */
    public ImageTextBinding(ConstraintLayout rootLayout,
                       ImageView backIv,
                       ConstraintLayout includeTitle,
                       TextView titleTv) {
        this.rootLayout = rootLayout;
        this.backIv = backIv;
        this.includeTitle = includeTitle;
        this.titleTv = titleTv;
    }

    // 返回根 View；
    @Override
    public View getRootView() {
        return rootLayout;
    }
}
