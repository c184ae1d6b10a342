package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import databinding.WaterMarkBinding;
import markmodel.TextMark;

/**
 * Lays a text watermark over a picked picture.
 */
public class WaterMarkActivity extends AppCompatActivity {

    public static final int CONTENT_SELECTED_IMAGE = 1;

    public WaterMarkBinding binding;
    public Intent pickImageIntent;
    public Bitmap bitmap;
    public int markColor;
    public String markText;
    public TextMark watermarkText;

    /** The mark colour ({@link #markColor}). */
    public int getTextColor() {
        return markColor;
    }

    public void setTextColor(int color) {
        markColor = color;
    }

    /** The picture being marked ({@link #bitmap}). */
    public Bitmap getSourceBitmap() {
        return bitmap;
    }

    /** The text mark last drawn ({@link #watermarkText}). */
    public TextMark getTextWatermark() {
        return watermarkText;
    }

    public void setTextWatermark(TextMark mark) {
        watermarkText = mark;
    }
}
