/*
 * Builds a QR code generator screen: onCreate finds the input, size bar, swatches and logo views
 * into public fields and attaches listeners, most of them shared classes given this activity and a
 * number. Colours are kept as hex strings and reach the swatches through showColors. A logo pick
 * goes through PermissionAction, which starts pickIntent; onActivityResult then decodes the chosen
 * image into pickedLogo and logoBitmap and previews it.
 */
package com.ralterix.bc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.jiashixing.wfyidong.R;

import java.io.IOException;
import java.io.InputStream;

import app.click.ClickDispatcher;
import app.listeners.QRCodeActionListener;
import app.listeners.QRCodeClickListener;
import app.listeners.QRCodeToggleListener;
import permission.PermissionHelper;
import com.hjq.toast.ToastUtils;

/**
 * QR code generator: the typed text as a QR code of the chosen size and colours, with or without a
 * picked logo in its middle, previewed and saved to the gallery.
 */
public class QRCodeActivity extends AppCompatActivity {

    public static final int CODE = 0;
    /** Request code of the logo pick. */
    public static final int PICK_LOGO = 101;

    /**
     * Built once per activity: a pick from external images, filtered to any image type.
     */
    public final Intent pickIntent = new Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    public EditText contentEditText;
    public TextInputLayout contentInputLayout;
    public SeekBar sizeSeekBar;
    /**
     * Both colours must stay in a form Color.parseColor accepts, such as "#RRGGBB", or showColors
     * throws IllegalArgumentException.
     */
    public String foregroundColor = "#000000";
    public String backgroundColor = "#FFFFFF";
    public ViewGroup contentView;
    /** The logo pick button and its preview, shown while the logo is on. */
    public View logoPanel;
    public ImageView logoImage;
    public View foregroundSwatch;
    public View backgroundSwatch;
    /** The logo drawn into the code: null while the logo is off. */
    public Bitmap logoBitmap;
    /** The picked logo, kept while the logo is off. */
    public Bitmap pickedLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        ((TextView) findViewById(R.id.title_tv)).setText("二维码生成");
        findViewById(R.id.backIv).setOnClickListener(new QRCodeClickListener(this, 0));
        contentView = findViewById(R.id.qr_content);
        contentEditText = findViewById(R.id.content_edit);
        contentInputLayout = findViewById(R.id.content_input_layout);
        sizeSeekBar = findViewById(R.id.size_seek);
        logoPanel = findViewById(R.id.logo_panel);
        logoImage = findViewById(R.id.logo_image);
        foregroundSwatch = findViewById(R.id.foreground_swatch);
        backgroundSwatch = findViewById(R.id.background_swatch);
        findViewById(R.id.foreground_button).setOnClickListener(new QRCodeActionListener(this, 1));
        findViewById(R.id.background_button).setOnClickListener(new QRCodeClickListener(this, 1));
        findViewById(R.id.logo_button).setOnClickListener(new QRCodeActionListener(this, 0));
        ((MaterialButtonToggleGroup) findViewById(R.id.logo_group)).addOnButtonCheckedListener(new QRCodeToggleListener(this));
        // Generation goes to ClickDispatcher with 26, not to one of the QR-specific listener
        // classes.
        findViewById(R.id.generate_button).setOnClickListener(new ClickDispatcher(this, 26));
        // Runs last because the swatches it paints are found above; they start black on white from
        // the field defaults.
        showColors();
    }

    /**
     * Repaints both swatches from the current strings; call it after changing either colour, since
     * changing a field alone doesn't repaint anything.
     */
    public void showColors() {
        foregroundSwatch.setBackgroundColor(Color.parseColor(foregroundColor));
        backgroundSwatch.setBackgroundColor(Color.parseColor(backgroundColor));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, and a result with no image address.
        if (requestCode != PICK_LOGO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap logo = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it can't decode, which ends in the same toast as
            // an exception does.
            logo = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            // not readable: reported below
        }
        if (logo == null) {
            ToastUtils.show("无法读取该图片");
            return;
        }
        // the pick button is on the panel, which shows only while the logo is on
        pickedLogo = logo;
        logoBitmap = logo;
        logoImage.setImageBitmap(logo);
    }

    /** Asks for storage access, then opens the logo pick. */
    public static final class PermissionAction implements PermissionHelper.Request.Callback {

        /**
         * Held explicitly because the class is static and has no outer instance.
         */
        public final QRCodeActivity activity;

        public PermissionAction(QRCodeActivity activity) {
            this.activity = activity;
        }

        public void execute() {
            // Passes itself as the Request.Callback whose two methods follow.
            PermissionHelper.INSTANCE.request(activity, this);
        }

        @Override
        public void relaunchPending() {
            // PICK_LOGO is the code onActivityResult checks, so the picked image comes back there.
            activity.startActivityForResult(activity.pickIntent, PICK_LOGO);
        }

        @Override
        public void showPermissionDenied() {
            ToastUtils.show("需要存储权限才能选择Logo");
        }
    }
}
