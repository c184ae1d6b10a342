package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Arrays;

/**
 * Stand-in for the DiscreteSeekBar library (not served): a seek bar between a minimum and a maximum
 * (layout attributes {@code dsb_min}, {@code dsb_max}, {@code dsb_value}; 0, 100 and 0 when not
 * given) that reports its progress to one listener.
 */
public class DiscreteSeekBar extends SeekBar {

    /** Told each progress change, and the start and the end of a drag. */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = 0;
        int max = 100;
        int value = 0;
        if (attrs != null) {
            String pkg = context.getPackageName();
            int[] names = {
                    context.getResources().getIdentifier("dsb_min", "attr", pkg),
                    context.getResources().getIdentifier("dsb_max", "attr", pkg),
                    context.getResources().getIdentifier("dsb_value", "attr", pkg)
            };
            // Unlike the library, which declares these attributes itself and always reads them,
            // this stub drops the layout's values and keeps 0, 100 and 0 unless the app's
            // resources define all three.
            if (names[0] != 0 && names[1] != 0 && names[2] != 0) {
                int[] sorted = names.clone();
                Arrays.sort(sorted);
                TypedArray a = context.obtainStyledAttributes(attrs, sorted);
                min = a.getInt(Arrays.binarySearch(sorted, names[0]), min);
                max = a.getInt(Arrays.binarySearch(sorted, names[1]), max);
                value = a.getInt(Arrays.binarySearch(sorted, names[2]), min);
                a.recycle();
            }
        }
        setMax(max);
        setMin(min);
        setProgress(value);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        if (listener == null) {
            setOnSeekBarChangeListener(null);
            return;
        }
        // Unlike the library's widget, which is its own View with a floating value marker, this
        // stub only forwards the platform SeekBar callbacks.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(DiscreteSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(DiscreteSeekBar.this);
            }
        });
    }
}
