/*
 * Binds the text-on-picture layout by finding three views by id in the constructor and keeping
 * them in final fields.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.material.textfield.TextInputLayout;
import com.jiashixing.wfyidong.R;

/**
 * Binding of {@code activity_picture_text}: the text field in its layout and the text-size seek bar.
 */
public abstract class ActivityPictureTextBinding extends StaticLayoutBinding {

    public final EditText etContent;
    public final TextInputLayout tilContent;
    public final SeekBar sbTextSize;

    protected ActivityPictureTextBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The edit text and its TextInputLayout are looked up separately, so each is reachable
        // without walking the view tree.
        etContent = root.findViewById(R.id.et_content);
        tilContent = root.findViewById(R.id.til_content);
        sbTextSize = root.findViewById(R.id.sb_text_size);
    }
}
