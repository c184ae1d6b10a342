/*
 * Shows one image, taken by path from the starting intent, with recover and delete buttons whose
 * shared click handlers call back into updateState. Recovery loads the image as a bitmap and
 * leaves saving and reporting to a Glide target. Deletion removes the file and returns its
 * position so the caller can drop that item.
 */
package com.ralrobex.scanlibrary.img;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jiashixing.wfyidong.R;

import java.io.File;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.MultiClickListener;
import app.scanimage.SaveResultTarget;

/**
 * One image of a storage scan (extras "path" and "position"): recover it to the gallery, or delete
 * it and tell the grid its position.
 */
public class ImgDetailsActivity extends AppCompatActivity {

    public String currentImage;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_details);
        currentImage = getIntent().getStringExtra("path");
        // A missing extra defaults to 0, so the returned position would then name the first item.
        position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.title_tv)).setText("图片详情");
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 20));
        findViewById(R.id.img_details_recover).setOnClickListener(new ClickDispatcher2(this, 13));
        findViewById(R.id.img_details_delete).setOnClickListener(new ClickDispatcher(this, 21));
        // Glide loads off the main thread and fills the view when the image is ready.
        Glide.with(this).load(currentImage).into((ImageView) findViewById(R.id.img_details_image));
    }

    /**
     * false saves a copy of the image to the gallery ({@link SaveResultTarget} tells how it went);
     * true deletes the file and closes with RESULT_OK and the image's "position".
     */
    public void updateState(boolean delete) {
        if (!delete) {
            // Asynchronous: this returns at once and SaveResultTarget gets the bitmap later.
            Glide.with(this).asBitmap().load(currentImage).into(new SaveResultTarget(this));
        } else if (new File(currentImage).delete()) {
            // Only the position goes back, so the grid can remove that entry without rescanning.
            setResult(RESULT_OK, new Intent().putExtra("position", position));
            finish();
        } else {
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
}
