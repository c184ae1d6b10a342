package b1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stand-in: the view-binding lookup helper (androidx ViewBindings) under the shortened name the
 * star-sign page calls; hands on to it.
 */
public final class k0_2 {

    private k0_2() {
    }

    /** findChildViewById: the view with the id below {@code root}, or null. */
    public static View m(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
