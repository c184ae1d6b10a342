package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of {@code activity_picture_text}: the text field in its layout and the text-size seek bar.
 */
public class ActivityPictureTextBinding {

    public final View root;
    public final EditText etContent;
    public final TextInputLayout tilContent;
    public final SeekBar sbTextSize;

    public ActivityPictureTextBinding(View root, EditText etContent, TextInputLayout tilContent, SeekBar sbTextSize) {
        this.root = root;
        this.etContent = etContent;
        this.tilContent = tilContent;
        this.sbTextSize = sbTextSize;
    }
}
