package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rootview.RootViewOwner;

/**
 * 表单类布局的Binding
 * - 提供对图标、文本、输入框、标题栏以及按钮等 View 的直接引用。
 */
public final class FormBinding implements RootViewOwner {

    // 根布局容器；
    public final LinearLayout rootLayout;

    // 图标。
    public final ImageView iconImage;

    // 标题文本；
    public final TextView titleText;

    // 副标题文本；
    public final TextView subtitleText;

    // 输入框。
    public final EditText inputEdit;

    // 标题栏
    public final TitleBarBinding titleBar;

    //确认操作
    public final TextView okText;

    //取消操作
    public final TextView cancelText;

    // 确认按钮。
    public final Button confirmButton;

    /**
     * Nine references in a fixed order, with no null checks. titleText, subtitleText, okText and
     * cancelText are all TextView, so swapping any two still compiles.
     */
    public FormBinding( LinearLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText,
                         EditText inputEdit, TitleBarBinding titleBar, TextView okText, TextView cancelText,Button confirmButton) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.okText = okText;
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    // The scenic-spot screen reads the four texts and the picture under these names.
    public TextView getProvinceText() {
        return titleText;
    }

    public TextView getCityText() {
        return subtitleText;
    }

    public TextView getNameText() {
        return okText;
    }

    public TextView getIntroText() {
        return cancelText;
    }

    public ImageView getSceneryImage() {
        return iconImage;
    }
}
