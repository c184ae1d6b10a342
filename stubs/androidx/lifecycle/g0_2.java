package androidx.lifecycle;

/**
 * Stand-in: AndroidX {@link ViewModel} under the shortened name the scan view model extends.
 */
public abstract class g0_2 extends ViewModel {
}
