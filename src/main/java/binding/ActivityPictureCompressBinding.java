package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of {@code activity_picture_compress}: the quality seek bar, the preview and the size text.
 */
public class ActivityPictureCompressBinding {

    public final View root;
    public final SeekBar qualitySeekBar;
    public final ImageView previewImage;
    public final TextView sizeText;

    public ActivityPictureCompressBinding(View root, SeekBar qualitySeekBar, ImageView previewImage, TextView sizeText) {
        this.root = root;
        this.qualitySeekBar = qualitySeekBar;
        this.previewImage = previewImage;
        this.sizeText = sizeText;
    }
}
