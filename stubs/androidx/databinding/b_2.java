package androidx.databinding;

/**
 * Stand-in: the binding component type under the shortened name the binding constructors take;
 * it is the app's {@link DataBindingComponent}.
 */
public interface b_2 extends DataBindingComponent {
}
