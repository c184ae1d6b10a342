package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import e4.h_2;

/**
 * Splits a picked picture into a 3 x 3 grid.
 */
public class PictureNineActivity extends AppCompatActivity {

    public h_2 splitHelper = new h_2();
    public final List<ImageView> previewImageViews = new ArrayList<>();
    public final List<ImageView> gridImageViews = new ArrayList<>();
    public List<Bitmap> splitBitmaps;
    public View hintImage;
    public View hintText;

    /**
     * Told when the split fails ({@code a}).
     */
    public static final class SplitCallback implements h_2.Listener {
        public final PictureNineActivity activity;

        public SplitCallback(PictureNineActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
        }
    }
}
