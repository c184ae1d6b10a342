package binding;

import android.view.View;
import android.widget.SeekBar;

/**
 * Views of {@code activity_picture_pixel}: the block-size seek bar.
 */
public class ActivityPicturePixelBinding {

    public final View root;
    public final SeekBar seekBar;

    public ActivityPicturePixelBinding(View root, SeekBar seekBar) {
        this.root = root;
        this.seekBar = seekBar;
    }
}
