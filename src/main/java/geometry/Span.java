package geometry;

import java.io.Serializable;

/**
 * A range from {@link #min} to {@link #max}, both shifted by {@link #offset}.
 */
public class Span implements Serializable {

    public float min;

    public float max;

    public float offset;

    public Span(float min, float max, float offset) {
        this.min = min;
        this.max = max;
        this.offset = offset;
    }

    /**
     * @return The maximum plus the offset, capped at 32760
     */
    public float clampedMax() {
        // The cap applies after the offset, so the offset counts toward 32760. For example, max
        // 32000 with offset 1000 gives 32760.
        return Math.min(max + offset, 32760);
    }

    /**
     * @return The minimum plus the offset, capped at {@link Span#clampedMax()}
     */
    public float clampedMin() {
        // Bounding by clampedMax keeps the result at or below clampedMax, even when min is greater
        // than max.
        return Math.min(min + offset, clampedMax());
    }

    @Override
    public String toString() {
        return "min=" + (min + offset) + ", max=" + (max + offset);
    }
}
