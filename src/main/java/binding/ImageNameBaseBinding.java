/*
 * Abstract base for a layout with an image and a name: after the superclass gets the component,
 * root view and local field count, it keeps an ImageView, a TextView and a ConstraintLayout as
 * final public fields for subclasses to fill.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import databinding.NoVariablesBinding;

public abstract class ImageNameBaseBinding extends NoVariablesBinding {
    //图片
    public final ImageView imageView;

    //文本
    public final TextView nameText;

    //根布局
    public final ConstraintLayout rootLayout;

    public ImageNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView nameText, ConstraintLayout rootLayout){
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;

    }
}
