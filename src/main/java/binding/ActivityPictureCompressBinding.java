/*
 * Binds the picture-compression layout by finding six views by id in the constructor and keeping
 * them in final fields; registration on the root and the empty binding hooks come from
 * StaticLayoutBinding.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

/**
 * Binding of {@code activity_picture_compress}: the quality seek bar, the preview, the size text and
 * the back, pick and compress controls.
 */
public abstract class ActivityPictureCompressBinding extends StaticLayoutBinding {

    public final SeekBar qualitySeekBar;
    public final ImageView previewImage;
    public final TextView sizeText;
    public final View backView;
    public final View pickButton;
    public final View compressButton;

    protected ActivityPictureCompressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        qualitySeekBar = root.findViewById(R.id.quality_seek_bar);
        previewImage = root.findViewById(R.id.preview_image);
        sizeText = root.findViewById(R.id.size_text);
        // The back, pick and compress controls are held as plain Views, so only View methods such
        // as setting click listeners work on them without a cast.
        backView = root.findViewById(R.id.compress_back);
        pickButton = root.findViewById(R.id.compress_pick);
        compressButton = root.findViewById(R.id.compress_start);
    }
}
