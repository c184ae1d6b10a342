/*
 * Helpers for picking one image. open starts the system content picker with REQUEST_PICK. The
 * activity's onActivityResult passes its arguments to picked to get the address, and decode reads
 * that address into a Bitmap. PickCallback connects a storage-permission request to this flow: it
 * opens the picker when access is granted and shows a notice when access is refused.
 */
package com.ralrobex.pic_toolslibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.jiashixing.wfyidong.R;

import java.io.IOException;
import java.io.InputStream;

import permission.PermissionHelper;

/**
 * The image pick of the picture-effect screens: opens the system picker once storage access is
 * granted and reads the picked picture from the result.
 */
public final class ImagePicker {

    /**
     * Shared by open and picked. The activity's other request codes must differ from it for picked
     * to tell the results apart.
     */
    public static final int REQUEST_PICK = 21;

    /**
     * Static helpers only; no instances are made.
     */
    private ImagePicker() {
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Storage access was refused. */
    public static void denied(Activity activity) {
        Toast.makeText(activity, activity.getString(R.string.please_examine_premiss), Toast.LENGTH_SHORT).show();
    }

    /** The picked picture's address, or null when the result is not a pick. */
    public static Uri picked(int requestCode, int resultCode, Intent data) {
        // Returns null for another request code, a cancelled pick or a missing intent;
        // data.getData() can itself still be null.
        return requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
    }

    /** The picture at the address, or null when it cannot be read as one. */
    public static Bitmap decode(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // BitmapFactory returns null when the bytes are not an image it can decode. A missing
            // or unreadable address throws FileNotFoundException, an IOException, which also
            // yields null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The storage-permission answer of a picture-effect screen's pick: opens the picker, or says
     * where to grant the access.
     */
    public static class PickCallback implements PermissionHelper.Request.Callback {
        public final Activity activity;

        public PickCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void relaunchPending() {
            open(activity);
        }

        @Override
        public void showPermissionDenied() {
            denied(activity);
        }
    }
}
