/*
 * Turns a picture into a low-poly version on a worker thread. run reads the activity's bitmap
 * once, picks a cell size of one twentieth of the longer side, builds the image with lowPoly, then
 * posts it to the activity's image view and saves it. lowPoly lays a grid of corner points over
 * the picture and calls triangle twice per cell. Each triangle call samples one colour and fills
 * one path. The activity's bitmap must be set before start is called, since run reads it at its
 * very beginning.
 */
package com.ralrobex.pic_toolslibrary.lowpoly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity;

import java.util.Random;

import app.click.ImageSaveHelper;

/**
 * Draws the low-poly picture off the main thread, shows and saves it: a grid of about 20 cells
 * across the longer side whose inner corners are moved at random, each cell cut into two flat
 * triangles filled with the picture's colour at the triangle's centre.
 */
public class StartPolyFun extends Thread {

    public final PictureLowPolyActivity activity;

    public StartPolyFun(PictureLowPolyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap source = activity.bitmap;
        // A 1000×600 picture gives cell 50, so a 20×12 grid. The floor of 2 keeps cell above zero
        // for pictures under 40 pixels on the longer side, where the division alone would give 0
        // or 1.
        Bitmap result = lowPoly(source, Math.max(2, Math.max(source.getWidth(), source.getHeight()) / 20), new Random());
        // Views may only be touched on the UI thread, so the result is posted there. Saving then
        // carries on here on the worker thread, alongside the display.
        activity.runOnUiThread(() -> activity.image.setImageBitmap(result));
        new ImageSaveHelper(activity).save(result, "/工具箱/低多边形/");
    }

    public static Bitmap lowPoly(Bitmap source, int cell, Random random) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Ceiling division, so a partial strip at the right or bottom still gets cells: width 1001
        // with cell 50 gives 21 columns.
        int columns = (width + cell - 1) / cell;
        int rows = (height + cell - 1) / cell;
        float[][] xs = new float[rows + 1][columns + 1];
        float[][] ys = new float[rows + 1][columns + 1];
        for (int row = 0; row <= rows; row++) {
            for (int column = 0; column <= columns; column++) {
                // Border points stay put, so the image edges stay straight and fully covered.
                // Inner points move up to a third of a cell each way, so two neighbours close in
                // by at most two thirds of a cell and rows or columns of points never cross.
                boolean inner = row > 0 && row < rows && column > 0 && column < columns;
                float jitter = inner ? cell / 3f : 0;
                // Math.min pins the last column to the image edge: with width 1001 and cell 50,
                // column 21 sits at 1001 rather than 1050.
                xs[row][column] = Math.min(column * cell, width) + (random.nextFloat() * 2 - 1) * jitter;
                ys[row][column] = Math.min(row * cell, height) + (random.nextFloat() * 2 - 1) * jitter;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(false);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Each cell is split along its top-right to bottom-left diagonal: first the
                // upper-left triangle, then the lower-right one, which share that diagonal.
                triangle(canvas, paint, source, xs, ys, row, column, row, column + 1, row + 1, column);
                triangle(canvas, paint, source, xs, ys, row, column + 1, row + 1, column + 1, row + 1, column);
            }
        }
        return result;
    }

    private static void triangle(Canvas canvas, Paint paint, Bitmap source, float[][] xs, float[][] ys,
            int r1, int c1, int r2, int c2, int r3, int c3) {
        // The centroid of the three corners; the pixel under it gives the flat fill colour.
        float cx = (xs[r1][c1] + xs[r2][c2] + xs[r3][c3]) / 3;
        float cy = (ys[r1][c1] + ys[r2][c2] + ys[r3][c3]) / 3;
        // Truncated and capped at the last pixel, because inner points can pass the edge: with
        // width 1001 and cell 50, column 20 sits at 1000 plus up to about 16 pixels, beyond the
        // last index 1000.
        paint.setColor(source.getPixel(Math.min((int) cx, source.getWidth() - 1), Math.min((int) cy, source.getHeight() - 1)));
        Path path = new Path();
        path.moveTo(xs[r1][c1], ys[r1][c1]);
        path.lineTo(xs[r2][c2], ys[r2][c2]);
        path.lineTo(xs[r3][c3], ys[r3][c3]);
        path.close();
        canvas.drawPath(path, paint);
    }
}
