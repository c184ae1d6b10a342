/*
 * Binds the pixel-effect layout by finding its one seek bar by id in the constructor.
 */
package binding;

import android.view.View;
import android.widget.SeekBar;

import com.jiashixing.wfyidong.R;

/**
 * Binding of {@code activity_picture_pixel}: the block-size seek bar.
 */
public abstract class ActivityPicturePixelBinding extends StaticLayoutBinding {

    public final SeekBar seekBar;

    protected ActivityPicturePixelBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Null when seek_bar is not in the inflated layout.
        seekBar = root.findViewById(R.id.seek_bar);
    }
}
