package geometry;

import util.FloatCompare;

import shape.Size;

/**
 * {@link Span} built from the projections of two values chosen within a range.
 */
public class AngleSpan extends Span {

    public double lowAngle;
    public double lowValue;
    public double highAngle;
    public double highValue;

    /**
     * Chooses the values inside [lowAngle, highAngle] (using the minimum of
     * {@link Projector#projectSecond(double)} when it lies in the range) and
     * builds a span from their projections.
     */
    public static AngleSpan create(Projector p, double lowAngle, double highAngle) {
        // value at which projectSecond reaches its minimum
        double midAngle = Math.sqrt(p.length * p.sinFactor / p.cosFactor);
        // For positive values projectSecond falls below midAngle and rises above it. The largest
        // value is therefore at highAngle when midAngle is below the range, at lowAngle when it is
        // above, and otherwise at whichever end projects higher.
        double hi = midAngle < lowAngle ? highAngle : midAngle > highAngle ? lowAngle : p.projectSecond(highAngle) > p.projectSecond(lowAngle) ? highAngle : lowAngle;
        // The point in range nearest midAngle, where projectSecond is smallest.
        double lo = midAngle < lowAngle ? lowAngle : midAngle > highAngle ? highAngle : midAngle;
        // The span uses projectSecond at lo and hi. lowValue and highValue keep projectFirst at
        // the same two points.
        return new AngleSpan(p.projectSecond(lo), p.projectSecond(hi), lo, hi, p.projectFirst(lo), p.projectFirst(hi));
    }

    /**
     * @return width * |cos(angle)| + height * |sin(angle)|, with the factors snapped to 0 or 1 when close
     */
    public static double extent(Size size, double angle) {
        // For width 10, height 4 and angle = 0 this gives 10 * 1 + 4 * 0 = 10.
        double widthPart = size.width * clampUnit(Math.abs(Math.cos(angle)));
        double heightPart = size.height * clampUnit(Math.abs(Math.sin(angle)));
        return widthPart + heightPart;
    }

    public AngleSpan(double min, double max, double lowAngle, double highAngle, double lowValue, double highValue) {
        // Offset is always 0 here, so clampedMax is just min(max, 32760). The values are narrowed
        // to float.
        super((float) min, (float) max, 0);
        this.highAngle = highAngle;
        this.lowAngle = lowAngle;
        this.lowValue = lowValue;
        this.highValue = highValue;
    }

    /**
     * @return 0 or 1 when the given factor matches one of them, otherwise the factor itself
     */
    public static double clampUnit(double factor) {
        double ret = factor;
        if (FloatCompare.nearlyEqual(factor, 0.0)) ret = 0;
        else if (FloatCompare.nearlyEqual(factor, 1.0)) ret = 1;
        return ret;
    }

    public static class Projector {

        public double sinFactor;
        public double cosFactor;
        public double length;

        public Projector(double angle, double length) {
            // Both factors lie in [0, 1] because absolute values are taken before snapping.
            this.sinFactor = clampUnit(Math.abs(Math.sin(angle)));
            this.cosFactor = clampUnit(Math.abs(Math.cos(angle)));
            this.length = length;
        }

        public double projectFirst(double value) {
            // value is a divisor, so 0 gives an infinite or NaN result.
            return sinFactor * value + length * cosFactor / value;
        }

        public double projectSecond(double value) {
            return cosFactor * value + length * sinFactor / value;
        }

        public static class Pair {
            public double first;
            public double second;

            public Pair(double first, double second) {
                this.first = first;
                this.second = second;
            }
        }
    }
}
