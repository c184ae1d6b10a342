/*
 * Removes the tapped picked image from the activity's list and refreshes its adapter.
 */
package adapter;

import android.view.View;
import android.widget.AdapterView;

import com.ralrobex.pic_toolslibrary.pdf.ImageToPdfActivity;

/**
 * A tap on a picked image takes it out of the images that go into the PDF.
 */
public class ImageClickListener implements AdapterView.OnItemClickListener {

    public final ImageToPdfActivity activity;

    public ImageClickListener(ImageToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removing by position shifts every later image down one. The refresh then rebinds so the
        // shown positions match the list again.
        activity.selectedImageUris.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
    }
}
