/*
 * Holds references to a profile screen's views, a root ConstraintLayout, a nested TitleBarBinding,
 * several TextViews and two divider Views, passed in by the caller and stored once in final
 * fields; getRootView returns rootLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

/**
 * 个人信息页面的绑定类；
 * - 绑定的组件包括标题栏 TitleBarBinding、若干文本与分隔线。
 */
public final class ProfileBinding implements RootViewOwner {

    //根布局（ConstraintLayout）
    public final ConstraintLayout rootLayout;

    /**
     * Holds the view passed as orderText.
     */
    public final TextView headerText;

    //标题栏
    public final TitleBarBinding titleBar;

    public final TextView timeText;

    //价格
    public final TextView priceText;

    public final TextView nameText;

    //顶部分隔线
    public final View topDivider;

    //底部分隔线
    public final View bottomDivider;

    public final TextView actionText;

    /**
     * Field names differ from some parameter names: headerText takes orderText and priceText takes
     * priceTextView. Most parameters are TextViews, so a swapped argument still compiles, and
     * nothing is null-checked.
     */
    public ProfileBinding(ConstraintLayout rootLayout,
                           TextView orderText,
                           TextView planText,
                           ImageView headerImageView,
                           TitleBarBinding titleBar,
                           LinearLayout timeLayout,
                           LinearLayout priceLayout,
                           TextView timeText,
                           TextView priceTextView,
                           TextView nameText,
                           View topDivider,
                           View bottomDivider,
                           TextView actionText,
                           ImageView backgroundImageView) {
        this.rootLayout = rootLayout;
        this.headerText = orderText;
        this.titleBar = titleBar;
        this.timeText = timeText;
        this.priceText = priceTextView;
        this.nameText = nameText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.actionText = actionText;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
