/*
 * Base activity that asks its AppCompat delegate for a window without a title bar; subclasses get
 * this by extending it.
 */
package app.light.listeners;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

public class NoTitleActivity extends AppCompatActivity {

    /**
     * AppCompatActivity requires super.onCreate to run before any further setup here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature is requested through the delegate because AppCompat manages the title bar
        // itself.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
