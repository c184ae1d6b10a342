/*
 * Lets code take the root view from any binding that implements it.
 */
package rootview;

import android.view.View;

/**
 * A view binding that hands out the root of the views it holds.
 */
public interface RootViewOwner {
    View getRootView();
}
