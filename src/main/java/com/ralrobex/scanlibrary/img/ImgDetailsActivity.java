package com.ralrobex.scanlibrary.img;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One image of a storage scan, with save and delete.
 */
public class ImgDetailsActivity extends AppCompatActivity {

    public String currentImage;

    public void deleteImage(boolean confirmed) {
    }

    public void updateState(boolean saved) {
    }
}
