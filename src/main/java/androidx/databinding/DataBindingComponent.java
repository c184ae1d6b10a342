package androidx.databinding;

/**
 * The app's binding component (the build tools generate it; the data-binding library only
 * compiles against it). The app has no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
