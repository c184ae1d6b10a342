package com.ralrobex.pic_toolslibrary.lowpoly;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;

/**
 * Draws the low-poly picture off the main thread.
 */
public class StartPolyFun extends Thread {

    public final PictureLowPolyActivity activity;

    public StartPolyFun(PictureLowPolyActivity activity) {
        this.activity = activity;
    }
}
