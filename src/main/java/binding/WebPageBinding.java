/*
 * Holds a web page screen's root ConstraintLayout, an ImageView, a title TextView and a WebView,
 * set once by the constructor; getRootView returns rootLayout.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import rootview.RootViewOwner;

public final class WebPageBinding implements RootViewOwner {

    // 根布局（ConstraintLayout）；
    public final ConstraintLayout rootLayout;

    // 返回按钮；
    public final ImageView backIcon;

    // 标题；
    public final TextView titleText;

    // 网页内容；
    public final WebView webView;

    /**
     * Both ConstraintLayout parameters share a type, so swapping rootLayout and titleBar still
     * compiles; arguments are stored as given.
     */
    public WebPageBinding(ConstraintLayout rootLayout,
                           ImageView backIcon,
                           ConstraintLayout titleBar,
                           TextView titleText,
                           WebView webView) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }
}
