/*
 * Photo browser. onCreate loads the image paths from the app's pictures folder and closes at once
 * with a notice when there are none. Otherwise it shows the last path, which is treated as the
 * newest. step moves the index within the list's bounds, showCurrent loads the current path into
 * the view, and deletion goes through ClickDispatcher2.
 */
package com.ralrobex.scanlibrary.camera;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jiashixing.wfyidong.R;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher2;
import files.FileUtils;
import paths.AppPaths;

/**
 * Browses the photos taken with the camera tools, newest first, and deletes the one shown.
 */
public class NewAlbumActivity extends AppCompatActivity {

    /**
     * A mutable copy of the listing, so entries can be removed without touching the list FileUtils
     * returned.
     */
    public List<String> photoPaths = new ArrayList<>();
    public int currentIndex;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_album);
        ((TextView) findViewById(R.id.title_tv)).setText("相册");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        imageView = findViewById(R.id.album_image);
        photoPaths = new ArrayList<>(FileUtils.listImages(AppPaths.getExternalAppPicturesPath()));
        if (photoPaths.isEmpty()) {
            Toast.makeText(this, "没有照片了！", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the buttons unwired, since finish does not stop the rest of
            // onCreate from running.
            return;
        }
        // The last entry is taken as the newest, so a step of -1 moves to older photos.
        currentIndex = photoPaths.size() - 1;
        showCurrent();
        findViewById(R.id.album_previous).setOnClickListener(v -> step(-1));
        findViewById(R.id.album_next).setOnClickListener(v -> step(1));
        findViewById(R.id.album_delete).setOnClickListener(new ClickDispatcher2(this, 11));
    }

    /** Moves to the older (-1) or newer (+1) photo, staying put at either end. */
    private void step(int direction) {
        int index = currentIndex + direction;
        if (index >= 0 && index < photoPaths.size()) {
            currentIndex = index;
            showCurrent();
        }
    }

    private void showCurrent() {
        Glide.with(this).load(photoPaths.get(currentIndex)).into(imageView);
    }
}
