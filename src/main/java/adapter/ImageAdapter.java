/*
 * Shows scanned files as a grid of thumbnails, one row per DirectoryInfoBean, and keeps the
 * selection in each bean's isSelect flag. Tapping the check flips that flag and refreshes the
 * whole list. The data observer registered in the constructor then walks every item and hands the
 * selected ones to itemListener. Tapping the thumbnail starts the image or video details screen
 * for a result, so the hosting activity receives it. The list is held by reference, so changes the
 * caller makes to it show after the next refresh.
 */
package adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jiashixing.wfyidong.R;
import com.ralrobex.scanlibrary.img.ImgDetailsActivity;
import com.ralrobex.scanlibrary.img.SDSourcesActivity;
import com.ralrobex.scanlibrary.img.VideoDetailsActivity;

import java.util.ArrayList;

import app.scanimage.DirectoryInfoBean;

/**
 * Grid of scanned images or videos: a thumbnail that opens the item's details screen and, while
 * someone listens for the selection, a check mark that selects the item.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    /** Told the selected items whenever the selection or the list changes. */
    public interface ItemListener {
        void onItemsSelected(ArrayList<DirectoryInfoBean> selected);
    }

    /**
     * The caller's own list; the adapter reads it and changes the beans' isSelect, but never adds
     * or removes entries.
     */
    private final ArrayList<DirectoryInfoBean> items;
    private final FragmentActivity activity;
    /**
     * Public and set after construction. When null, the check mark is hidden at bind time and
     * reportSelection does nothing, so either set it before the first bind or refresh afterwards.
     */
    public ItemListener itemListener;

    public ImageAdapter(ArrayList<DirectoryInfoBean> items, FragmentActivity activity) {
        this.items = items;
        this.activity = activity;
        // Every full refresh (a tap, select all, clear, a removed item) reports the selection
        // anew from isSelect, so the selection and its count never go stale.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reportSelection();
            }
        });
    }

    /**
     * Collects the beans with isSelect in list order. An empty list is still reported when nothing
     * is selected, for example after a clear.
     */
    private void reportSelection() {
        if (itemListener == null) {
            return;
        }
        ArrayList<DirectoryInfoBean> selected = new ArrayList<>();
        for (DirectoryInfoBean bean : items) {
            if (bean.isSelect) {
                selected.add(bean);
            }
        }
        itemListener.onItemsSelected(selected);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself; the parent only supplies the
        // layout parameters.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DirectoryInfoBean bean = items.get(position);
        Glide.with(activity).load(bean.path).centerCrop().into(holder.thumb);
        // Visibility is decided at each bind, so a listener set later takes effect only after a
        // refresh.
        holder.check.setVisibility(itemListener == null ? View.GONE : View.VISIBLE);
        holder.check.setBackgroundResource(bean.isSelect ? R.drawable.scan_check_on : R.drawable.scan_check_off);
        holder.check.setOnClickListener(v -> {
            // Flips the flag on the bean captured at bind time. The full refresh then rebinds
            // every row and fires onChanged, which reports the new selection.
            bean.isSelect = !bean.isSelect;
            notifyDataSetChanged();
        });
        // The position is read at tap time rather than at bind time, so it matches the adapter
        // even after earlier changes.
        holder.thumb.setOnClickListener(v -> openDetails(bean, holder.getBindingAdapterPosition()));
    }

    /** The details screen returns RESULT_OK with this position when it deletes the file. */
    private void openDetails(DirectoryInfoBean bean, int position) {
        // A pathType of 1 opens the video screen; every other value opens the image screen with
        // SDSourcesActivity's request code.
        boolean video = bean.pathType == 1;
        Intent intent = new Intent(activity, video ? VideoDetailsActivity.class : ImgDetailsActivity.class)
                .putExtra("path", bean.path)
                .putExtra("position", position);
        // Started from the activity, so the activity's onActivityResult (not a fragment's)
        // receives the result under the request code chosen here.
        activity.startActivityForResult(intent, video ? VideoDetailsActivity.REQUEST_CODE : SDSourcesActivity.REQUEST_CODE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View check;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.scan_item_thumb);
            check = itemView.findViewById(R.id.scan_item_check);
        }
    }
}
