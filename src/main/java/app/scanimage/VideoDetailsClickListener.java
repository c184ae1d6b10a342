/*
 * Click listener for a VideoDetailsActivity: kind 0 closes the activity, and every other kind
 * calls recoverVideo(false, "video_recover") on it.
 */
package app.scanimage;

import android.view.View;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailsClickListener implements View.OnClickListener {
    public final VideoDetailsActivity activity;
    public final int kind;

    public VideoDetailsClickListener(VideoDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only 0 is tested, so any non-zero kind, not just 1, takes the recover branch.
        if (kind == 0) {
            VideoDetailsActivity videoDetailsActivity = this.activity;
            int i2 = VideoDetailsActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(videoDetailsActivity, "this$0");
            videoDetailsActivity.finish();
        } else {
            VideoDetailsActivity videoDetailsActivity = this.activity;
            int i3 = VideoDetailsActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(videoDetailsActivity, "this$0");
            videoDetailsActivity.recoverVideo(false, "video_recover");
        }
    }
}
