package app.scanimage;

import android.view.View;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 closes the video details screen. Any other kind records the "video_recover" event with
 * false.
 */
public final class VideoDetailsClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;
    public final int kind;

    public VideoDetailsClickListener(VideoDetailsActivity videoDetailsActivity, int i) {
        this.kind = i;
        this.activity = videoDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            VideoDetailsActivity videoDetailsActivity = this.activity;
            int i2 = VideoDetailsActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(videoDetailsActivity, "this$0");
            // Finishing is the whole action for kind 0; no event is recorded.
            videoDetailsActivity.finish();
        } else {
            VideoDetailsActivity videoDetailsActivity2 = this.activity;
            int i3 = VideoDetailsActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(videoDetailsActivity2, "this$0");
            videoDetailsActivity2.recoverVideo(false, "video_recover");
        }
    }
}
