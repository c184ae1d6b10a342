/*
 * Closes one of four activities when its view is clicked. The host is kept as a plain Object and
 * cast back to the concrete activity type that the index selects.
 */
package app.light.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.bc.largeread.activity.ImagePreviewActivity;
import com.ralterix.bc.largeread.activity.MD5Activity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.new_.NBAInfoActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final int index;

    public final Object host;

    /**
     * The constructor accepts any AppCompatActivity, but onClick casts to one class per index, so
     * the caller must pass the type that the index expects.
     */
    public FinishClickListener(AppCompatActivity activity, int index) {

        this.index = index;
        this.host = activity;
    }

    @Override

    public final void onClick(View view) {

        // Index 0 casts to ImagePreviewActivity, 1 to MD5Activity, 2 to ScreenLightActivity, and
        // any other value to NBAInfoActivity. A mismatched host throws ClassCastException on
        // click.
        switch (this.index) {


            case 0:
                ImagePreviewActivity host = (ImagePreviewActivity) this.host;
                Activity activity = host;
                activity.finish();
                break;

            case 1:
                MD5Activity host2 = (MD5Activity) this.host;
                host2.finish();
                break;


            case 2:
                ScreenLightActivity host3 = (ScreenLightActivity) this.host;
                Activity activity2 = host3;
                activity2.finish();
                break;

            default:
                NBAInfoActivity host4 = (NBAInfoActivity) this.host;
                host4.finish();
                break;
        }
    }
}
