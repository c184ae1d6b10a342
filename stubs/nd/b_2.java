package nd;

import kotlin.collections.AbstractIterator;

/**
 * Stand-in: Kotlin's {@link AbstractIterator} under the shortened name the file walk's iterator
 * extends. Its state is also open as {@code g}: a subclass that sets it to 3 (Done) gives nothing.
 */
public abstract class b_2<T> extends AbstractIterator<T> {

    public int g;

    @Override
    public boolean hasNext() {
        return g != 3 && super.hasNext();
    }
}
