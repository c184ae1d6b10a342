package s0;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * Stand-in: AndroidX's {@link ContextCompat} under the shortened name the camera handlers use: {@code a}
 * is its lock object, {@code e_2.a} its getMainExecutor.
 */
public final class b_2 {

    public static final Object a = new Object();

    private b_2() {
    }

    /** The main-thread executor helper. */
    public static final class e_2 {

        private e_2() {
        }

        /** getMainExecutor. */
        public static Executor a(Context context) {
            return ContextCompat.getMainExecutor(context);
        }
    }
}
