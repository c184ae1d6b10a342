/*
 * Lets the user pick a picture, compresses a copy and sends it to a remote style service through
 * OcrViewModel, then shows the Base64 image that comes back. onCreate wires the views and starts a
 * token request. The token is cached from tokenResult, styled images arrive through
 * currencyAltResult and errors through errorMessage; both the image and the error path close the
 * loading dialog. The style buttons keep the path they were built with, so they are rebuilt after
 * every pick.
 */
package com.ralrobex.scanlibrary.img;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean;
import com.ralrobex.scanlibrary.bean.DiscernTokenBean;

import app.click.MultiClickListener;
import app.ocr.HttpManager;
import app.ocr.OcrViewModel;
import app.scanimage.PencilStyleClickListener;
import app.scanimage.StyleSaveClickListener;
import app.scanimage.SwitchClickListener;
import dialog.LoadingDialog;
import util.ImageCompressor;

/**
 * Picture styles: pick a picture and have it redrawn as pencil, coloured pencil, cartoon or warm.
 */
public class PicStyleActivity extends AppCompatActivity {

    /**
     * Must match the check in onActivityResult, or picked pictures are ignored.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Null until tokenResult first emits; replaced by each later emission.
     */
    public DiscernTokenBean token;
    /** The compressed copy of the picked picture, which the style buttons send. */
    public String imagePath;
    public Dialog loadingDialog;
    public OcrViewModel ocrViewModel;
    public ImageView styleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_style);
        ((TextView) findViewById(R.id.title_tv)).setText("图片风格");
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 22));
        styleImage = findViewById(R.id.style_image);
        // Any app that serves images can answer; the result returns under REQUEST_CODE.
        findViewById(R.id.style_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE));
        loadingDialog = new LoadingDialog(this, R.style.dialog);
        // Before any pick the buttons carry an empty path.
        setStyleListeners("");

        ocrViewModel = new ViewModelProvider(this).get(OcrViewModel.class);
        // Observers are tied to this activity's lifecycle and stop delivering once it is
        // destroyed.
        ocrViewModel.tokenResult.observe(this, bean -> token = bean);
        ocrViewModel.currencyAltResult.observe(this, this::showStyled);
        ocrViewModel.errorMessage.observe(this, message -> {
            // Closing the loading dialog here too keeps a failed request from leaving it up.
            loadingDialog.dismiss();
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
        // The token is requested as soon as the screen opens, before a picture is chosen.
        ocrViewModel.requestToken(HttpManager.API_KEY, HttpManager.SECRET_KEY);
    }

    /** The style buttons send the path they are built with: built again once a picture is compressed. */
    private void setStyleListeners(String path) {
        findViewById(R.id.style_pencil).setOnClickListener(new PencilStyleClickListener(this, path));
        findViewById(R.id.style_color_pencil).setOnClickListener(new SwitchClickListener(this, path, 0));
        findViewById(R.id.style_cartoon).setOnClickListener(new StyleSaveClickListener(this, path, 0));
        findViewById(R.id.style_warm).setOnClickListener(new StyleSaveClickListener(this, path, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or a missing result intent changes nothing.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picked content is copied into the cache first, and the compressed file made from
        // that copy is what the buttons send.
        String picked = ImageCompressor.copyToCache(this, data.getData());
        imagePath = ImageCompressor.compressQuality(this, picked);
        // The preview is decoded from the compressed file, so it shows exactly what will be sent.
        styleImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        // Rebuilt because the earlier listeners still hold the old path.
        setStyleListeners(imagePath);
    }

    /** Shows the redrawn picture the service sent back. */
    public void showStyled(CurrencyInfoBean bean) {
        loadingDialog.dismiss();
        // A null bean or image is decoded as empty text instead of failing on null.
        String image = bean == null || bean.getImage() == null ? "" : bean.getImage();
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Anything that does not decode to a bitmap gets the failure message and leaves the
        // current picture shown.
        if (bitmap == null) {
            Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
        } else {
            styleImage.setImageBitmap(bitmap);
        }
    }
}
