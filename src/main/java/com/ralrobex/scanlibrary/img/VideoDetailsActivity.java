package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One video of a storage scan, with play and delete.
 */
public class VideoDetailsActivity extends AppCompatActivity {

    public void playVideo(boolean preview, String event) {
    }

    public void deleteVideo(boolean confirmed, String event) {
    }
}
