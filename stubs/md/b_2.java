package md;

import kotlin.NoWhenBranchMatchedException;

/**
 * Stand-in: Kotlin's {@link NoWhenBranchMatchedException} under the shortened name the code throws.
 */
public class b_2 extends NoWhenBranchMatchedException {
}
