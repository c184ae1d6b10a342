/*
 * Countdown of 3000 ms with 1000 ms ticks that ignores the ticks and, on finishing, stops playback
 * of the activity's videoView if it is not null, which limits playback to about three seconds.
 */
package app.scanimage;

import android.os.CountDownTimer;
import android.widget.VideoView;

import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

public final class VideoStopTimer extends CountDownTimer {
    public final VideoDetailsActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    public VideoStopTimer(VideoDetailsActivity activity) {
        super(3000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        VideoView videoView = this.activity.videoView;
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
