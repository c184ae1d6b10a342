package com.ralrobex.scanlibrary.camera;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses the photos taken with the camera tools.
 */
public class NewAlbumActivity extends AppCompatActivity {

    public List<String> photoPaths = new ArrayList<>();
    public int currentIndex;
    public ImageView imageView;
}
