/*
 * Checks Span's offset, its cap and the ordering of its bounds, and AngleSpan's projection of a 5
 * to 20 range at pi/6, against fixed expected numbers.
 */
package geometry;

import static org.junit.Assert.assertEquals;

import shape.Size;

import org.junit.Test;

public class AngleSpanTest {

    @Test
    public void spanAddsTheOffsetAndCapsAt32760() {
        // An offset of 5 moves both bounds up, so 10 + 5 gives min 15 and 20 + 5 gives max 25.
        Span span = new Span(10, 20, 5);
        assertEquals(25f, span.clampedMax(), 0f);
        assertEquals(15f, span.clampedMin(), 0f);
        assertEquals("min=15.0, max=25.0", span.toString());
        // 32000 + 1000 = 33000 lies over the cap, so the max is expected to be 32760.
        assertEquals(32760f, new Span(32000, 32000, 1000).clampedMax(), 0f);
        assertEquals(20f, new Span(30, 20, 0).clampedMin(), 0f);
    }

    @Test
    public void angleSpanTakesTheProjectionsAtTheBestValuesInRange() {
        AngleSpan span = AngleSpan.create(new AngleSpan.Projector(Math.PI / 6, 100), 5, 20);
        assertEquals(13.16074f, span.min, 1e-4f);
        assertEquals(19.820509f, span.max, 1e-4f);
        assertEquals(7.598356856515925, span.lowAngle, 1e-9);
        assertEquals(20.0, span.highAngle, 0);
        assertEquals(15.196713713031853, span.lowValue, 1e-9);

        // The expected value equals 10·cos(pi/6) + 4·sin(pi/6), that is 8.660254 + 2.0; at pi/2 it
        // is the height 4.0 alone.
        assertEquals(10.660254037844387, AngleSpan.extent(new Size(10, 4), Math.PI / 6), 1e-9);
        assertEquals(4.0, AngleSpan.extent(new Size(10, 4), Math.PI / 2), 0);
        assertEquals(1.0, AngleSpan.clampUnit(0.995), 0);
        assertEquals(0.5, AngleSpan.clampUnit(0.5), 0);
    }
}
