/*
 * Plain holder for the watermark screen's views. Every reference is final and typed only as View.
 * The constructor takes them in field order, so a swapped argument goes unnoticed until a cast
 * fails at run time.
 */
package databinding;

import android.view.View;

/**
 * Views of the watermark screen (read through casts): the text field and its layout, the preview,
 * the spacing buttons, the size, rotation and alpha seek bars and the colour card.
 */
public class WaterMarkBinding {

    public final View root;
    public final View textInput;
    public final View textInputLayout;
    public final View previewImage;
    public final View spacingToggleGroup;
    public final View sizeSeekBar;
    public final View rotationSeekBar;
    public final View alphaSeekBar;
    public final View colorCard;

    /**
     * Nothing is checked here; each argument is stored as given, null included.
     */
    public WaterMarkBinding(View root, View textInput, View textInputLayout, View previewImage,
                            View spacingToggleGroup, View sizeSeekBar, View rotationSeekBar, View alphaSeekBar,
                            View colorCard) {
        this.root = root;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.previewImage = previewImage;
        this.spacingToggleGroup = spacingToggleGroup;
        this.sizeSeekBar = sizeSeekBar;
        this.rotationSeekBar = rotationSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.colorCard = colorCard;
    }
}
