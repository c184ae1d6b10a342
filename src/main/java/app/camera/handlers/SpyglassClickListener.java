/*
 * Handles two navigation buttons of the spyglass activity. Kind 0 finishes the activity and any
 * other kind opens the album screen.
 */
package app.camera.handlers;

import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewAlbumActivity;
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SpyglassClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value opens the album.
     */
    public final int kind;
    public final SpyglassToolsActivity activity;

    public SpyglassClickListener(SpyglassToolsActivity spyglassToolsActivity, int kind) {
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
                // The activity closes with no other work done first.
                spyglassToolsActivity.finish();
                return;
            default:
                SpyglassToolsActivity spyglassToolsActivity2 = this.activity;
                KProperty<Object>[] properties2 = SpyglassToolsActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(spyglassToolsActivity2, "this$0");
                // The intent carries no extras or flags, and the spyglass activity stays open
                // beneath the album.
                spyglassToolsActivity2.startActivity(new Intent(spyglassToolsActivity2, NewAlbumActivity.class));
                return;
        }
    }
}
