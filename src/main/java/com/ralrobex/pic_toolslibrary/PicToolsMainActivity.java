/*
 * Builds the picture-tools grid. Some entries go through shared menu, secondary and action
 * listeners, and the rest open their screen through the SCREEN_ENTRIES and SCREENS tables. When
 * write access to storage is missing, a PremissDialog is shown, and agreeing to it requests both
 * storage permissions. A QR scan comes back through onActivityResult, where its text is shown in a
 * dialog with a copy button.
 */
package com.ralrobex.pic_toolslibrary;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.pdf.AddPasswordToPdfActivity;
import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;
import com.ralrobex.pic_toolslibrary.pdf.PdfCompressActivity;
import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity;
import com.ralrobex.pic_toolslibrary.utils.PremissDialog;

import app.click.MainActionClickListener;
import app.click.MainMenuClickListener;
import app.click.MainSecondaryClickListener;
import permission.PermissionHelper;

/**
 * Picture-tools hub: the tool grid. Without storage access it first shows the storage prompt.
 */
public class PicToolsMainActivity extends AppCompatActivity {

    /**
     * Only the second entry, write access, decides whether the prompt is shown at start.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int STORAGE_REQUEST = 1;

    /** Entries that only open their screen, and those screens. */
    public static final int[] SCREEN_ENTRIES = {R.id.pic_solid_color, R.id.pic_blur, R.id.pic_grey, R.id.pic_sketch,
            R.id.pic_pixel, R.id.pic_lowpoly, R.id.pic_hide, R.id.pic_text, R.id.pic_nine, R.id.pic_image_to_pdf,
            R.id.pic_pdf_to_image, R.id.pic_pdf_compress, R.id.pic_pdf_password};
    /**
     * Matched by index with SCREEN_ENTRIES, since the loop in onCreate reads SCREENS at each index
     * of SCREEN_ENTRIES; both arrays must keep the same length and order.
     */
    public static final Class<?>[] SCREENS = {ColorPictureActivity.class, PictureBlurActivity.class,
            PictureGreyActivity.class, PictureSketchActivity.class, PicturePixelActivity.class,
            PictureLowPolyActivity.class, PictureHideActivity.class, PictureTextActivity.class,
            PictureNineActivity.class, ImageToPdfActivity.class, PdfToImageActivity.class, PdfCompressActivity.class,
            AddPasswordToPdfActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_pic_tools_main);
        ((TextView) findViewById(R.id.title_tool_text)).setText(R.string.pic_tools);
        findViewById(R.id.title_tool_back).setOnClickListener(v -> finish());
        // The shared listener classes pick their action from the number passed with the activity.
        findViewById(R.id.pic_settings).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.pic_watermark).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.pic_display).setOnClickListener(new MainSecondaryClickListener(this, 0));
        findViewById(R.id.pic_compress).setOnClickListener(new MainSecondaryClickListener(this, 1));
        findViewById(R.id.pic_scan).setOnClickListener(new MainActionClickListener(this, 0));
        findViewById(R.id.pic_color).setOnClickListener(new MainActionClickListener(this, 1));
        for (int i = 0; i < SCREEN_ENTRIES.length; i++) {
            // The class is copied into a local for each index so that each lambda opens its own
            // screen.
            Class<?> screen = SCREENS[i];
            findViewById(SCREEN_ENTRIES[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
        // The check runs on every creation, so the prompt appears again each time the screen is
        // built without write access.
        if (ContextCompat.checkSelfPermission(this, STORAGE[1]) != PackageManager.PERMISSION_GRANTED) {
            PremissDialog prompt = new PremissDialog(this, R.style.dialog);
            prompt.listener = new StoragePromptListener(this);
            prompt.show();
        }
    }

    /** A QR scan's result (see MainActionClickListener): its text, which the user may copy. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, and the
        // contents are null when a scan is cancelled, so only finished scans reach the dialog.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null || result.getContents() == null) {
            return;
        }
        String text = result.getContents();
        // The positive button puts the text on the clipboard as plain text labelled QR; the
        // negative one only closes the dialog.
        new AlertDialog.Builder(this).setTitle("扫描结果").setMessage(text)
                .setPositiveButton("复制", (dialog, which) -> ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("QR", text)))
                .setNegativeButton(R.string.取消, null)
                .show();
    }

    /** The storage prompt's answer: agreeing asks for the storage permissions. */
    public static final class StoragePromptListener implements PremissDialog.PremissDialogListener {
        public final PicToolsMainActivity activity;

        public StoragePromptListener(PicToolsMainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAgree() {
            // Both storage permissions are asked for together under STORAGE_REQUEST.
            PermissionHelper.requestPermissions(activity, STORAGE, STORAGE_REQUEST);
        }

        /**
         * Cancelling does nothing, so the tools stay without storage access until the next
         * creation asks again.
         */
        @Override
        public void onCancel() {
        }
    }
}
