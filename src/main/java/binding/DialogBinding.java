/*
 * Holds direct references to a dialog layout's views, a root ConstraintLayout, two buttons, an
 * input, a message text and a nested TitleBarBinding, each passed in by the caller and stored once
 * in final fields; getRootView satisfies RootViewOwner by returning rootLayout.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

public final class DialogBinding implements RootViewOwner {

    // 根布局（ConstraintLayout）
    public final ConstraintLayout rootLayout;

    // 确定按钮。
    public final Button positiveButton;

    //取消按钮。
    public final Button negativeButton;

    // 输入框。
    public final EditText inputEdit;

    // 标题栏
    public final TitleBarBinding titleBar;

    // 提示文本。
    public final TextView messageText;

    /**
     * Nothing is looked up or checked; a null argument is stored as null, and the two Button
     * parameters share a type, so swapping them still compiles.
     */
    public DialogBinding(ConstraintLayout rootLayout,
                       Button positiveButton,
                       Button negativeButton,
                       EditText inputEdit,
                       TitleBarBinding titleBar,
                       TextView messageText) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.messageText = messageText;
    }

    // 返回根节点；
    @Override
    public View getRootView() {
        return rootLayout;
    }
}
