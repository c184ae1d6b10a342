/*
 * Handles two buttons of the spyglass activity, chosen by kind. Kind 0 calls startCamera. Any
 * other kind cycles the flash mode, updates the flash button's icon and calls updateFlash instead
 * of restarting the camera.
 */
package app.camera.handlers;

import android.view.View;
import android.widget.ImageButton;

import androidx.camera.core.ImageCapture;

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;
import com.jiashixing.wfyidong.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SpyglassButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; any other value falls to the default branch and toggles the flash.
     */
    public final int kind;
    public final SpyglassToolsActivity activity;

    public SpyglassButtonClickListener(SpyglassToolsActivity spyglassToolsActivity, int kind) {
        this.kind = kind;
        this.activity = spyglassToolsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpyglassToolsActivity spyglassToolsActivity = this.activity;
                KProperty<Object>[] properties = SpyglassToolsActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(spyglassToolsActivity, "this$0");
                // Called on each click, so the activity's startCamera must be able to run more
                // than once.
                spyglassToolsActivity.startCamera();
                return;
            default:
                SpyglassToolsActivity spyglassToolsActivity2 = this.activity;
                KProperty<Object>[] properties2 = SpyglassToolsActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(spyglassToolsActivity2, "this$0");
                int flashMode = spyglassToolsActivity2.flashMode;
                // The flash modes cycle AUTO → OFF, ON → AUTO and OFF → ON. Any other value keeps
                // both the mode and the icon as they are.
                if (flashMode != ImageCapture.FLASH_MODE_AUTO) {
                    if (flashMode != ImageCapture.FLASH_MODE_ON) {
                        if (flashMode == ImageCapture.FLASH_MODE_OFF) {
                            spyglassToolsActivity2.flashMode = ImageCapture.FLASH_MODE_ON;
                            ((ImageButton) spyglassToolsActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.open_flash);
                        }
                    } else {
                        spyglassToolsActivity2.flashMode = ImageCapture.FLASH_MODE_AUTO;
                        ((ImageButton) spyglassToolsActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.auto_flash);
                    }
                } else {
                    spyglassToolsActivity2.flashMode = ImageCapture.FLASH_MODE_OFF;
                    ((ImageButton) spyglassToolsActivity2.findViewById(R.id.flash_switch_button)).setImageResource(R.drawable.stop_flash);
                }
                // Runs after every flash click, including when no mode matched, and applies
                // whatever flashMode now holds.
                spyglassToolsActivity2.updateFlash();
                return;
        }
    }
}
