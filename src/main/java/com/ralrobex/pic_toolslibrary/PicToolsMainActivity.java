package com.ralrobex.pic_toolslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jiashixing.wfyidong.R;

/**
 * Picture-tools hub.
 */
public class PicToolsMainActivity extends AppCompatActivity {

    /** A QR scan's result (see MainActionClickListener): its text, which the user may copy. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null || result.getContents() == null) {
            return;
        }
        String text = result.getContents();
        new AlertDialog.Builder(this).setTitle("扫描结果").setMessage(text)
                .setPositiveButton("复制", (dialog, which) -> ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("QR", text)))
                .setNegativeButton(R.string.取消, null)
                .show();
    }
}
