/*
 * Once the MediaPlayer is prepared, starts a VideoStopTimer for the VideoDetailsActivity unless
 * the activity is already marked finished.
 */
package app.scanimage;

import android.media.MediaPlayer;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoDetailsActivity activity;

    public VideoPreparedListener(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoDetailsActivity videoDetailsActivity = this.activity;
        int i = VideoDetailsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(videoDetailsActivity, "this$0");
        // The new timer is stored in stopTimer before it starts, so the activity keeps a reference
        // to the running timer.
        if (!videoDetailsActivity.isFinished) {
            (videoDetailsActivity.stopTimer = new VideoStopTimer(videoDetailsActivity)).start();
        }
    }
}
