/*
 * Colour-light screen with one large light view and seven swatches. Clicks are spread over three
 * listener classes, each given this activity and an index, so all of them reach the public view
 * fields here. selectColor enlarges the chosen swatch and resets the rest. The back button uses
 * ColorMenuClickListener index 0, the same class that serves the cyan and orange swatches.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

import app.light.listeners.ColorChoiceClickListener;
import app.light.listeners.ColorGridClickListener;
import app.light.listeners.ColorMenuClickListener;
import app.light.listeners.NoTitleActivity;

/**
 * The colour light: a tap on a swatch fills the light with its colour.
 */
public class MultiLightActivity extends NoTitleActivity {

    /** How much larger the chosen swatch is drawn than the others. */
    public static final float SELECTED_SCALE = 1.3f;

    public View lightView;
    public View yellowView;
    public View blueView;
    public View redView;
    public View violetView;
    public View greenView;
    public View cyanView;
    public View orangeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        ((TextView) findViewById(R.id.title_tv)).setText("七彩灯");
        findViewById(R.id.backIv).setOnClickListener(new ColorMenuClickListener(this, 0));
        lightView = findViewById(R.id.light_view);
        yellowView = findViewById(R.id.yellow_view);
        blueView = findViewById(R.id.blue_view);
        redView = findViewById(R.id.red_view);
        violetView = findViewById(R.id.violet_view);
        greenView = findViewById(R.id.green_view);
        cyanView = findViewById(R.id.cyan_view);
        orangeView = findViewById(R.id.orange_view);
        // Yellow and blue go to ColorChoiceClickListener 0–1, red, violet and green to
        // ColorGridClickListener 0–2, and cyan and orange to ColorMenuClickListener 1–2. An index
        // has meaning only together with its class.
        yellowView.setOnClickListener(new ColorChoiceClickListener(this, 0));
        blueView.setOnClickListener(new ColorChoiceClickListener(this, 1));
        redView.setOnClickListener(new ColorGridClickListener(this, 0));
        violetView.setOnClickListener(new ColorGridClickListener(this, 1));
        greenView.setOnClickListener(new ColorGridClickListener(this, 2));
        cyanView.setOnClickListener(new ColorMenuClickListener(this, 1));
        orangeView.setOnClickListener(new ColorMenuClickListener(this, 2));
    }

    /** Marks {@code swatch} as the chosen one: it is drawn larger than the others. */
    public void selectColor(View swatch) {
        // Every swatch is visited, so the one chosen before loses its selected state and scale in
        // the same pass. A view that is not in the list deselects all seven.
        for (View view : new View[]{yellowView, blueView, redView, violetView, greenView, cyanView, orangeView}) {
            boolean chosen = view == swatch;
            view.setSelected(chosen);
            // Scale changes only the drawing, not the layout, so the chosen swatch grows by 30%
            // around its centre without moving its neighbours.
            view.setScaleX(chosen ? SELECTED_SCALE : 1f);
            view.setScaleY(chosen ? SELECTED_SCALE : 1f);
        }
    }
}
