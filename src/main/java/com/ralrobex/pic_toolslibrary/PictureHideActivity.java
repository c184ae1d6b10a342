/*
 * Holds two picked pictures in the `pictures` slots and composes them into one ARGB picture that
 * shows the first over white and the second over black. Both pick buttons share one
 * `ClickDispatcher`, so each button first sets `pickSlot`, and `onActivityResult` later stores the
 * decoded picture in that slot and its view. The apply button hands its click to
 * `ClickDispatcher2` with code 4. `PermissionCallback.relaunchPending` needs both slots filled,
 * shows progress and runs `compose` on a new thread, passing the result to `PictureHideListener`.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;
import com.ralrobex.pic_toolslibrary.utils.ImagePicker;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.PictureHideListener;
import app.util.ProgressHelper;
import com.tapadoo.alerter.Alerter;
import permission.PermissionHelper;

/**
 * Hidden-picture maker: of two picked pictures, the first shows on a white background and the
 * second on a black one. The composed picture is a PNG whose grey levels and transparency make
 * that so: on white it shows 128 + a / 2 and on black b / 2 (a, b the two pictures' grey levels).
 */
public class PictureHideActivity extends AppCompatActivity {

    // A save of the composed picture is under way.
    public boolean isSaving;

    // The composed picture differs from what was last saved.
    public boolean isChanged;

    /**
     * Index 0 is the picture shown on white and 1 the one shown on black; a slot stays null until
     * a pick succeeds, and `relaunchPending` refuses to compose while either is null.
     */
    public final Bitmap[] pictures = new Bitmap[2];
    public ImageView[] pictureViews;
    public ImageView resultImage;
    // The slot (0 shown on white, 1 on black) the next pick fills.
    public int pickSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.effect_hide);
        // The array order must match the `pictures` indices, because `onActivityResult` uses the
        // same `pickSlot` for both.
        pictureViews = new ImageView[]{findViewById(R.id.surface_image), findViewById(R.id.hidden_image)};
        resultImage = findViewById(R.id.image);
        findViewById(R.id.backIv).setOnClickListener(v -> onBackPressed());
        ClickDispatcher pick = new ClickDispatcher(this, 5);
        findViewById(R.id.pick_surface_button).setOnClickListener(v -> {
            // Set before dispatching, because the shared dispatcher does not know which button
            // fired; the slot is only read when the pick result arrives.
            pickSlot = 0;
            pick.onClick(v);
        });
        findViewById(R.id.pick_hidden_button).setOnClickListener(v -> {
            pickSlot = 1;
            pick.onClick(v);
        });
        findViewById(R.id.apply_button).setOnClickListener(new ClickDispatcher2(this, 4));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = ImagePicker.picked(requestCode, resultCode, data);
        // A cancelled pick or a failed decode gives null, which leaves the slot and its view as
        // they were.
        Bitmap picked = uri == null ? null : ImagePicker.decode(this, uri);
        if (picked != null) {
            pictures[pickSlot] = picked;
            pictureViews[pickSlot].setImageBitmap(picked);
        }
    }

    /** Composes the two pictures at the first one's size. */
    public static Bitmap compose(Bitmap surface, Bitmap hidden) {
        int width = surface.getWidth();
        int height = surface.getHeight();
        // Both arrays have the surface picture's size; the hidden picture is scaled to match so
        // that index i is the same pixel in both.
        int[] top = new int[width * height];
        int[] bottom = new int[width * height];
        surface.getPixels(top, 0, width, 0, 0, width, height);
        Bitmap.createScaledBitmap(hidden, width, height, true).getPixels(bottom, 0, width, 0, 0, width, height);
        for (int i = 0; i < top.length; i++) {
            // onWhite ranges 128..255 and onBlack 0..127, so alpha = 255 - onWhite + onBlack
            // ranges 0..254 and is never below onBlack. Example: luminances 200 and 100 give
            // onWhite 228, onBlack 50, alpha 77 and grey 50 * 255 / 77 = 165; over black that
            // shows 165 * 77 / 255 ≈ 50, and over white 50 + 255 - 77 = 228.
            int onWhite = 128 + luminance(top[i]) / 2;
            int onBlack = luminance(bottom[i]) / 2;
            int alpha = 255 - onWhite + onBlack;
            // Alpha is 0 only for onWhite 255 with onBlack 0; that pixel is fully transparent, so
            // grey does not matter and the guard only avoids dividing by zero.
            int grey = alpha == 0 ? 0 : onBlack * 255 / alpha;
            // Multiplying by 0x010101 copies the grey level into the red, green and blue bytes.
            top[i] = alpha << 24 | grey * 0x010101;
        }
        return Bitmap.createBitmap(top, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int luminance(int color) {
        // The weights sum to 1000, so white (255, 255, 255) gives 255 and black gives 0; the alpha
        // byte is masked off and ignored.
        return (299 * (color >> 16 & 0xff) + 587 * (color >> 8 & 0xff) + 114 * (color & 0xff)) / 1000;
    }

    /**
     * The storage-permission answer (picking the pictures).
     */
    public static final class PictureHideCallback extends ImagePicker.PickCallback {
        public PictureHideCallback(PictureHideActivity activity) {
            super(activity);
        }
    }

    /**
     * The storage-permission answer (saving the picture): without both pictures a notice asks for
     * them; else the composed picture goes to the {@link PictureHideListener}.
     */
    public static final class PermissionCallback implements PermissionHelper.Request.Callback {
        public final PictureHideActivity activity;

        public PermissionCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void relaunchPending() {
            // Both pictures are read on the UI thread and captured by the lambda, so a later pick
            // does not change a compose that is already running.
            Bitmap surface = activity.pictures[0];
            Bitmap hidden = activity.pictures[1];
            if (surface == null || hidden == null) {
                Alerter notice = Alerter.create(activity);
                notice.setTitle(R.string.温馨提示);
                notice.setText(R.string.请先选择图片);
                notice.setBackgroundColorInt(activity.getResources().getColor(R.color.error));
                notice.show();
                return;
            }
            ProgressHelper.show(activity);
            PictureHideListener listener = new PictureHideListener(activity);
            // Composing touches every pixel, so it runs off the main thread; the listener receives
            // the finished bitmap.
            new Thread(() -> listener.onComposed(compose(surface, hidden))).start();
        }

        @Override
        public void showPermissionDenied() {
            ImagePicker.denied(activity);
        }
    }
}
