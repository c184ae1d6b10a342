/*
 * Card scan screen: the user sets the permit kind, supplies a picture by camera or gallery, then
 * asks for recognition. onCreate wires the buttons and subscribes to OcrViewModel. It requests an
 * access token at once and keeps it in tokenBean; a card result opens DiscernTipsDialog and errors
 * show as toasts. onActivityResult turns either kind of pick into a file path kept in selectPath
 * and previews it. Camera access runs through CameraConfirmListener, onRequestPermissionsResult
 * and openCamera, all using REQUEST_CAMERA.
 */
package com.ralrobex.scanlibrary.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.bean.CardInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;
import com.ralrobex.scanlibrary.dialog.CameraPremissDialog;
import com.ralrobex.scanlibrary.dialog.DiscernTipsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;
import app.ocr.HttpManager;
import app.ocr.OcrViewModel;
import permission.PermissionHelper;
import util.ImageCompressor;

/**
 * Card and permit scan: photograph or pick a travel permit, then have its fields recognised.
 */
public class CardScanActivity extends AppCompatActivity {

    /**
     * Used both as the capture activity's request code and as the camera permission request code.
     * The two arrive in different callbacks, so they do not clash.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;

    /**
     * Refreshed in onResume and after each permission answer, so a grant made in system settings
     * counts once the user returns.
     */
    public boolean cameraGranted;
    /**
     * Path of the cached picture to recognise. It stays null until a pick succeeds and keeps the
     * last good pick when a later one fails.
     */
    public String selectPath;
    /** 0 for a Hong Kong / Macau permit, 1 for a Taiwan one. */
    public int passportType;
    public OcrViewModel ocrViewModel;
    public DiscernTokenBean tokenBean;
    public ImageView cardImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_scan);
        ((TextView) findViewById(R.id.title_tv)).setText("证件识别");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        cardImage = findViewById(R.id.card_image);
        ((RadioGroup) findViewById(R.id.card_type)).setOnCheckedChangeListener(
                (group, checkedId) -> passportType = checkedId == R.id.card_type_tw ? 1 : 0);
        findViewById(R.id.card_camera).setOnClickListener(new MultiClickListener(this, 16));
        findViewById(R.id.card_album).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM));
        findViewById(R.id.card_recognize).setOnClickListener(new ClickDispatcher(this, 14));

        ocrViewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        // The token arrives asynchronously; until then tokenBean is null.
        ocrViewModel.tokenResult.observe(this, bean -> tokenBean = bean);
        ocrViewModel.cardInfoResult.observe(this, this::showResult);
        ocrViewModel.errorMessage.observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        // Asked for once per activity creation, before any picture exists.
        ocrViewModel.requestToken(HttpManager.API_KEY, HttpManager.SECRET_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void openCamera() {
        // No output file is passed, so the camera returns only a preview bitmap in the result
        // extras, which onActivityResult saves.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, counts as refused.
            cameraGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraGranted) {
                openCamera();
            } else {
                Toast.makeText(this, "没有相机权限，无法拍照", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty replies change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // An empty path means no usable picture. Every failure branch leaves it empty, so the
        // check below skips the update.
        String path = "";
        if (requestCode == REQUEST_ALBUM) {
            // Copies the picked content into the cache, so later steps work from a plain file
            // path.
            path = ImageCompressor.copyToCache(this, data.getData());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output file the camera hands back the photo itself.
            File file = new File(getCacheDir(), "card_" + System.currentTimeMillis() + ".jpg");
            // Quality 100 keeps the re-encoding from losing more detail from the already small
            // photo.
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                path = file.getAbsolutePath();
            } catch (IOException e) {
                // A failed write drops the photo rather than keeping a path to a broken file.
                path = "";
            }
        }
        if (!path.isEmpty()) {
            selectPath = path;
            // Decodes the whole file on the UI thread for the preview.
            cardImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /** Shows the recognised permit fields, with copy and close. */
    public void showResult(CardInfoBean bean) {
        // Fields missing from the reply appear as the text null, since string concatenation turns
        // a null into that word.
        String text = "姓名：" + bean.getName() + "\n证件号码：" + bean.getCard_number() + "\n有效期：" + bean.getValid_date();
        new DiscernTipsDialog(this, R.style.dialog, text).show();
    }

    /**
     * Asks for the camera once the user agrees to the camera-permission explanation; the answer
     * arrives in {@link #onRequestPermissionsResult}.
     */
    public static final class CameraConfirmListener implements CameraPremissDialog.Listener {
        public final CardScanActivity activity;

        public CameraConfirmListener(CardScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            // The answer comes back to onRequestPermissionsResult under REQUEST_CAMERA, which
            // opens the camera when it is granted.
            PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }
}
