/*
 * Plays one video from its intent path as a short preview and offers recover, play-all and delete.
 * Shared click handlers call the public methods here. VideoPreparedListener starts stopTimer once
 * the video is ready, and isFinished stops that after the screen is destroyed. playVideo cancels
 * the timer and clears the listener so full playback is not cut short. Recovery writes a copy into
 * the MediaStore video collection on a worker thread and reports back on the UI thread; deletion
 * returns the position to the caller.
 */
package com.ralrobex.scanlibrary.img;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;
import app.scanimage.VideoDetailsClickListener;
import app.scanimage.VideoPreparedListener;

/**
 * One video of a storage scan (extras "path" and "position"): a 3-second preview, then play it
 * all, recover it to the gallery, or delete it and tell the grid its position. The event names
 * the buttons pass are not reported anywhere.
 */
public class VideoDetailsActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 1402;

    /** Set once the screen is destroyed: a video that gets ready after that starts no timer. */
    public boolean isFinished;
    /**
     * Null until the prepared listener creates one; every use checks for null.
     */
    public CountDownTimer stopTimer;
    public VideoView videoView;
    public String videoPath;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        videoPath = getIntent().getStringExtra("path");
        // A missing extra defaults to 0.
        position = getIntent().getIntExtra("position", 0);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.video_close).setOnClickListener(new VideoDetailsClickListener(this, 0));
        findViewById(R.id.video_recover).setOnClickListener(new VideoDetailsClickListener(this, 1));
        findViewById(R.id.video_play_all).setOnClickListener(new MultiClickListener(this, 23));
        findViewById(R.id.video_delete).setOnClickListener(new ClickDispatcher(this, 22));
        // The preview: once the video is ready, VideoStopTimer stops it after 3 seconds.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setVideoPath(videoPath);
        // VideoView begins playing once the video is prepared.
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Set before the timer is cancelled, so a video that gets ready afterwards starts no new
        // timer.
        isFinished = true;
        if (stopTimer != null) {
            // Cancelled so the timer does not act on the view after the screen is gone.
            stopTimer.cancel();
        }
        super.onDestroy();
    }

    /** The recover button: copies the video into the gallery off the main thread. */
    public void recoverVideo(boolean delete, String event) {
        // Each tap starts a new thread, so two taps insert two copies.
        new Thread(() -> {
            boolean saved = saveToGallery();
            // The outcome is shown on the UI thread, since the toast cannot be shown from the
            // worker.
            runOnUiThread(() -> Toast.makeText(this, saved ? "恢复成功\n请前去相册查看" : "恢复失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    private boolean saveToGallery() {
        // The MIME type comes from the path's extension, so "clip.3gp" gives "video/3gpp"; an
        // unknown or missing extension gives null and falls back to video/mp4 below.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(videoPath));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, new File(videoPath).getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, type != null ? type : "video/mp4");
        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A failed insert means the gallery has no entry to write into.
        if (uri == null) {
            return false;
        }
        // The stream is closed whether or not the copy succeeds.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            Files.copy(new File(videoPath).toPath(), out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Play all: the whole video from the start, with no preview timer. */
    public void playVideo(boolean delete, String event) {
        if (stopTimer != null) {
            stopTimer.cancel();
        }
        // With the listener cleared, getting ready for full playback starts no preview timer.
        videoView.setOnPreparedListener(null);
        // Setting the path again makes playback begin from the start.
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    /** The delete button: deletes the file and closes with RESULT_OK and the video's "position". */
    public void deleteVideo(boolean delete, String event) {
        // When the file cannot be deleted the screen stays open and shows a message.
        if (new File(videoPath).delete()) {
            setResult(RESULT_OK, new Intent().putExtra("position", position));
            finish();
        } else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
