/*
 * Shows the picture file named by the "path" extra and lets a pinch enlarge it between 1x and
 * MAX_SCALE. The save and confirm buttons hand off to ClickHandler and ClickDispatcher2, each
 * given this activity. returnImage sets RESULT_OK with the picked Uri as the result data for the
 * caller.
 */
package com.ralterix.bc.largeread.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.light.listeners.FinishClickListener;
import app.light.listeners.NoTitleActivity;
import app.listeners.ClickHandler;

/**
 * The image magnifier: shows the picture at the path under "path", enlarged by pinching; saves it
 * to the gallery or hands it back to the caller.
 */
public class ImagePreviewActivity extends NoTitleActivity {

    public static final float MAX_SCALE = 5f;

    public ImageView imageView;
    public String imagePath;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ((TextView) findViewById(R.id.title_tv)).setText("图片放大镜");
        findViewById(R.id.backIv).setOnClickListener(new FinishClickListener(this, 0));
        // decodeFile returns null when it cannot read the file, and the view is then left empty.
        imagePath = getIntent().getStringExtra("path");
        imageView = findViewById(R.id.preview_image);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        // the save button reads the picture back from the drawing cache
        imageView.setDrawingCacheEnabled(true);
        ScaleGestureDetector pinch = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current scale times the gesture's factor, clamped to the
                // allowed range. At 4.5 with a factor of 1.2, the product 5.4 is held at 5.
                // Shrinking stops at 1, the original size.
                float scale = Math.max(1f, Math.min(MAX_SCALE, imageView.getScaleX() * detector.getScaleFactor()));
                // X and Y get the same value so the picture keeps its proportions.
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        // Every touch goes to the detector, and the detector's answer becomes the listener's
        // result.
        imageView.setOnTouchListener((view, event) -> pinch.onTouchEvent(event));
        findViewById(R.id.save_button).setOnClickListener(new ClickHandler(this, 4));
        findViewById(R.id.confirm_button).setOnClickListener(new ClickDispatcher2(this, 25));
    }

    /** Hands the picked picture back to the screen that opened this one. */
    public void returnImage(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
    }
}
