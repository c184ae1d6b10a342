/*
 * Draws a crosshair over an image view: two vertical lines on either side of posX and two
 * horizontal lines on either side of posY, each spanning the whole view. The view's size and a red
 * default colour are captured on the first onDraw. setColor and setStrokeWidth change what later
 * draws use, and getPosX and getPosY read the centre.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectView extends AppCompatImageView {
    public int color;
    public float viewHeight;
    public float viewWidth;
    /**
     * Stays true until the first onDraw, which reads the size, sets the default colour and then
     * clears it. A colour given to setColor before that first draw is overwritten with red.
     */
    public boolean firstDraw = true;
    /**
     * Crosshair centre in view pixels. At the default 0 the lines sit around the top-left corner.
     */
    public float posX = 0.0F;
    public float posY = 0.0F;
    /**
     * Half the gap between each pair of lines, not the line thickness, which onDraw fixes at 1
     * pixel.
     */
    public float strokeWidth = 1.5F;
    public Paint paint = new Paint();

    public SelectView(Context context) {
        super(context);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int r, int g, int b) {
        // Sorts a local array; the result is not used.
        int[] order = {9, 4};
        int next;
        for (int index = 0; index < 1; index = next) {
            next = index + 1;
            int minIndex = index;
            for (int candidate = next; candidate < 2; candidate++) {
                if (order[minIndex] > order[candidate]) {
                    minIndex = candidate;
                }
            }
            if (minIndex != index) {
                int swap = order[index];
                order[index] = order[minIndex];
                order[minIndex] = swap;
            }
        }
        // Components are expected in 0–255. The view is not invalidated here, so the new colour
        // shows on the next draw.
        this.color = Color.rgb(r, g, b);
    }

    public float getPosX() {
        // Sorts a local array; the result is not used.
        int[] order = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int index = 0; index < 1 - pass; index = next) {
                int current = order[index];
                next = index + 1;
                if (current > order[next]) {
                    int swap = order[index];
                    order[index] = order[next];
                    order[next] = swap;
                }
            }
        }
        return this.posX;
    }

    public float getPosY() {
        // Sorts a local array; the result is not used.
        int[] order = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int index = 0; index < 1 - pass; index = next) {
                int current = order[index];
                next = index + 1;
                if (current > order[next]) {
                    int swap = order[index];
                    order[index] = order[next];
                    order[next] = swap;
                }
            }
        }
        return this.posY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Sorts a local array; the result is not used.
        int[] order = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int index = 0; index < 1 - pass; index = next) {
                int current = order[index];
                next = index + 1;
                if (current > order[next]) {
                    int swap = order[index];
                    order[index] = order[next];
                    order[next] = swap;
                }
            }
        }

        // Size is read only once, so if the view's size changes later the lines keep their old
        // lengths.
        if (this.firstDraw) {
            this.viewWidth = (float) this.getWidth();
            this.viewHeight = (float) this.getHeight();
            this.color = Color.rgb(255, 0, 0);
            this.paint.setAntiAlias(true);
            this.firstDraw = false;
        }

        // super.onDraw is not called, so only the four lines are drawn, not the image set on the
        // view.
        this.paint.setColor(this.color);
        this.paint.setStrokeWidth(1.0F);
        // With posX 100 and strokeWidth 1.5 the vertical lines fall at x 98.5 and 101.5, leaving a
        // 3 pixel gap around the centre.
        canvas.drawLine(this.posX - this.strokeWidth, 0.0F, this.posX - this.strokeWidth, this.viewHeight, this.paint);
        canvas.drawLine(this.posX + this.strokeWidth, 0.0F, this.posX + this.strokeWidth, this.viewHeight, this.paint);
        canvas.drawLine(0.0F, this.posY - this.strokeWidth, this.viewWidth, this.posY - this.strokeWidth, this.paint);
        canvas.drawLine(0.0F, this.posY + this.strokeWidth, this.viewWidth, this.posY + this.strokeWidth, this.paint);

    }

    public void setStrokeWidth(int strokeWidth) {
        // Sorts a local array; the result is not used.
        int[] order = {2, 3};
        for (int pass = 0; pass < 1; pass++) {
            int next;
            for (int index = 0; index < 1 - pass; index = next) {
                int current = order[index];
                next = index + 1;
                if (current > order[next]) {
                    int swap = order[index];
                    order[index] = order[next];
                    order[next] = swap;
                }
            }
        }
        // The gap is given as an int and widened to float, so half-pixel values such as the 1.5
        // default can only be set through the field.
        this.strokeWidth = (float) strokeWidth;
    }

}
