/*
 * Backs a grid of picked images. Each cell is inflated once, reused when scrolled, and filled with
 * a Glide load of the URI at its position, centre-cropped to the cell.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jiashixing.wfyidong.R;

import java.util.ArrayList;

/**
 * Grid of thumbnails of the images picked for the PDF, one cell a URI of the shared list.
 */
public class ImageAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Held, not copied: the caller adds or removes URIs in this same list and must notify the
     * adapter for the grid to follow.
     */
    public final ArrayList<Uri> imageUris;

    public ImageAdapter(Context context, ArrayList<Uri> imageUris) {
        this.context = context;
        this.imageUris = imageUris;
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUris.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when earlier entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is offered. Glide's into cancels any earlier load on
        // the same view, so a reused cell does not keep its old picture.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_pdf_image, parent, false);
        ImageView imageView = view.findViewById(R.id.pdf_image);
        Glide.with(context).load(imageUris.get(position)).centerCrop().into(imageView);
        return view;
    }
}
