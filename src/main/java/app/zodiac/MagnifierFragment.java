/*
 * Builds the magnifier page and turns the picker's result into an image preview. onCreateView
 * inflates the layout, stores the entry views in public fields and gives each one a listener that
 * holds this fragment. PermissionClickListener reads the two permission arrays and, once storage
 * is granted, starts the gallery picker with request code 100. onActivityResult handles that code
 * by looking up the file path and opening ImagePreviewActivity. toggleTorch flips the torch state
 * through TorchHelper and updates both torch icons.
 */
package app.zodiac;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.ClickDispatcher2;
import app.listeners.ClickHandler;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ImagePreviewActivity;
import com.ralterix.bc.largeread.utils.TorchHelper;

/**
 * Magnifier page: camera magnifier, torch, multi-function, image magnifier and ruler entries.
 */
public class MagnifierFragment extends androidx.fragment.app.Fragment {

    public static final int DEFAULT_CODE = 0;

    public View rootView;
    public TextView magnifierButton;
    public TextView torchButton;
    public TextView multiFunctionButton;
    public TextView magnifyImageButton;
    public ImageView torchStatusImage;
    public ImageView torchImage;
    public FrameLayout rulerLayout;

    /**
     * Passed by PermissionClickListener to PermissionHelper with request code 1 for the camera
     * magnifier.
     */
    public String[] cameraPermissions = new String[]{
            "android.permission.CAMERA"
    };
    /**
     * Passed by PermissionClickListener with request code 2 before the gallery picker can open.
     */
    public String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_magnifier, container, false);
        magnifierButton = (TextView) rootView.findViewById(R.id.magnifier);
        torchButton = (TextView) rootView.findViewById(R.id.torch);
        multiFunctionButton = (TextView) rootView.findViewById(R.id.tv_multi_fun);
        torchStatusImage = (ImageView) rootView.findViewById(R.id.ing_torch_status);
        torchImage = (ImageView) rootView.findViewById(R.id.img_torch);
        magnifyImageButton = (TextView) rootView.findViewById(R.id.magnify_image);
        rulerLayout = (FrameLayout) rootView.findViewById(R.id.chiziFl);

        // Both buttons share PermissionClickListener: mode 0 is the camera magnifier and mode 1 is
        // the image picker.
        magnifierButton.setOnClickListener(new PermissionClickListener(this, 0));
        // The numbers 28 and 8 are passed as given to ClickDispatcher2 and ClickHandler.
        torchButton.setOnClickListener(new ClickDispatcher2(MagnifierFragment.this, 28));
        multiFunctionButton.setOnClickListener(new ClickHandler(MagnifierFragment.this, 8));
        magnifyImageButton.setOnClickListener(new PermissionClickListener(this, 1));
        rulerLayout.setOnClickListener(new RulerClickListener(this));
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the preview for the image picked from the gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the picker request started by
        // PermissionClickListener.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Starts as null so the finally block closes the cursor only if the query returned
            // one.
            Cursor cursor = null;
            try {
                String photoPath;
                // A null data Intent, a null cursor, an empty cursor or a missing column raises an
                // exception. The catch below prints it, so no preview opens.
                Uri photoUri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Asks the content resolver for the file path column of the picked image.
                cursor = getContext().getContentResolver().query(photoUri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // getColumnIndex gives -1 when the column is absent, which makes getString throw
                // into the catch.
                photoPath = cursor.getString(columnIndex);
                Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
                // The preview receives the file path, not the content URI.
                intent.putExtra("path", photoPath);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on both success and failure, so the cursor is closed even if the launch
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
    }

    /**
     * Switches the torch and shows its state on the two torch icons.
     */
    public void toggleTorch() {
        // Sets the torch to the opposite of what TorchHelper reports now.
        TorchHelper.setTorch(getContext(), !TorchHelper.isOn());
        // The icon comes from a second isOn call, so it shows the state TorchHelper reports after
        // the change, not the requested one.
        int icon = TorchHelper.isOn() ? R.mipmap.ic_torch_on : R.mipmap.ic_torch_off;
        // Both icons always get the same image.
        torchStatusImage.setImageResource(icon);
        torchImage.setImageResource(icon);
    }
}
