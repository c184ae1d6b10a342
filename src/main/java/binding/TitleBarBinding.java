package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jiashixing.wfyidong.R;

import rootview.RootViewOwner;
import androidx.viewbinding.ViewBindings;

/**
 * 标题栏的绑定类，包含返回按钮 backIv 与标题 title_tv。
 */
public final class TitleBarBinding implements RootViewOwner {

    public final int kind;
    // 最外层的根视图引用；
    public final ConstraintLayout root;
    public final ImageView backIv;
    public final TextView titleTv;

    public TitleBarBinding(ConstraintLayout rootLayout, ImageView backIv,TextView titleTv, int kind) {
        this.kind = kind;
        this.root = rootLayout;
        this.backIv = backIv;
        this.titleTv = titleTv;
    }

    /**
     * Every kind returns root.
     */
    public ConstraintLayout getRoot() {
        switch (this.kind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    // 返回绑定的根布局；
    @Override
    public View getRootView() {
        switch (this.kind) {
            case 0:
                return this.getRoot();
            case 1:
                return this.getRoot();
            default:
                return this.getRoot();
        }
    }

    // 在已有的视图中查找标题栏控件并返回 TitleBarBinding 实例，缺少控件时抛出异常；
    public static TitleBarBinding bind(View view){
        // missingId holds the id looked up most recently, so the error names the first missing view.
        // backIv is checked before title_tv.
        int missingId = R.id.backIv;
        ImageView backIv = ViewBindings.findChildViewById(view, R.id.backIv);
        if (backIv != null) {
            missingId = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleTv != null) {
                // view must be a ConstraintLayout. kind is always 2 here; backIv holds the back
                // icon and titleTv the title.
                return new TitleBarBinding((ConstraintLayout) view, backIv, titleTv, 2);
            }
        }
        // A null lookup result counts as missing and ends in a NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
