/*
 * Provides Glide RequestOptions for photo thumbnails; each call builds a new instance, so a caller
 * may change it without affecting others.
 */
package imaging;

import com.bumptech.glide.request.RequestOptions;
import com.jiashixing.wfyidong.R;

/**
 * Glide options for the camera screens' photo thumbnail.
 */
public final class ImageOptions {

    private ImageOptions() {
    }

    /** Centre-cropped, with the photo icon while loading or when the picture cannot be read. */
    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop().placeholder(R.drawable.camera_ic_photo).error(R.drawable.camera_ic_photo);
    }
}
