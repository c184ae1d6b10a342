/*
 * Handles two plain navigation buttons of the other camera activity. Kind 0 closes the activity
 * and any other kind opens the album screen.
 */
package app.camera.handlers;

import android.content.Intent;
import android.view.View;

import com.ralrobex.scanlibrary.camera.NewAlbumActivity;
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MtCameraClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested; every other value takes the default branch and opens the album.
     */
    public final int kind;
    public final NewMtCameraMaginActivity activity;

    public MtCameraClickListener(NewMtCameraMaginActivity newMtCameraMaginActivity, int kind) {
        this.kind = kind;
        this.activity = newMtCameraMaginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewMtCameraMaginActivity newMtCameraMaginActivity = this.activity;
                KProperty<Object>[] properties = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(newMtCameraMaginActivity, "this$0");
                // Nothing is saved or released here before the activity finishes.
                newMtCameraMaginActivity.finish();
                return;
            default:
                NewMtCameraMaginActivity newMtCameraMaginActivity2 = this.activity;
                KProperty<Object>[] properties2 = NewMtCameraMaginActivity.DELEGATED_PROPERTIES;
                Intrinsics.checkNotNullParameter(newMtCameraMaginActivity2, "this$0");
                // No flags are set and the activity does not finish, so it stays below the album
                // and is shown again when the album closes.
                newMtCameraMaginActivity2.startActivity(new Intent(newMtCameraMaginActivity2, NewAlbumActivity.class));
                return;
        }
    }
}
