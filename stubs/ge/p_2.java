package ge;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in: kotlinx-coroutines' {@link CoroutineDispatcher} under the shortened name the scan view
 * model types its dispatcher with.
 */
public abstract class p_2 extends CoroutineDispatcher {
}
