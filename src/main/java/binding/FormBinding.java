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
    public final ImageView sceneryImage;

    // 省份文本；
    public final TextView provinceText;

    // 城市文本；
    public final TextView cityText;

    // 输入框。
    public final EditText inputEdit;

    // 标题栏
    public final TitleBarBinding titleBar;

    //景区名称
    public final TextView nameText;

    //景区介绍
    public final TextView introText;

    // 确认按钮。
    public final Button confirmButton;

    /**
     * Nine references in a fixed order, with no null checks. provinceText, cityText, nameText and
     * introText are all TextView, so swapping any two still compiles.
     */
    public FormBinding( LinearLayout rootLayout, ImageView sceneryImage, TextView provinceText, TextView cityText,
                         EditText inputEdit, TitleBarBinding titleBar, TextView nameText, TextView introText,Button confirmButton) {
        this.rootLayout = rootLayout;
        this.sceneryImage = sceneryImage;
        this.provinceText = provinceText;
        this.cityText = cityText;
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.introText = introText;
        this.confirmButton = confirmButton;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
