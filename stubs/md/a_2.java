package md;

/**
 * Stand-in for the marker that Kotlin's property getter types carry; it declares nothing.
 */
public interface a_2 {
}
