/*
 * Interface whose nested LooperHolder keeps one Looper in a final field.
 */
package app.util;

import android.os.Looper;

public interface LooperProvider {

    class LooperHolder implements LooperProvider {

        public final Looper looper;

        public LooperHolder(Looper looper) {
            this.looper = looper;
        }
    }
}
