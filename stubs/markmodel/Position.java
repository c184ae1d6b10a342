package markmodel;

/**
 * Stand-in for the AndroidWM watermark library's position (not served): where a mark sits, as
 * fractions of the picture's width and height, and its rotation in degrees.
 */
public class Position {
    public double x;
    public double y;
    public double rotation;
}
