/*
 * RecyclerView adapter over the public items list. The item count is the list size, each row
 * inflates item_xing, and a holder caches its three views. Binding copies one ZodiacItem's icon
 * resource, name and date range into those views. The list starts empty and is filled from
 * outside. Nothing here tells the adapter that the list changed, so the caller must notify it.
 */
package com.ralterix.bc.largeread.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;
import java.util.List;

import model.ZodiacItem;

/**
 * Rows of the star-sign page: each sign's icon, name and date range, from {@link #items}.
 */
public final class XingAdapter extends RecyclerView.Adapter<XingAdapter.XingViewHolder> {

    public final Context context;
    public final List<ZodiacItem> items = new ArrayList<>();

    public XingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public XingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params but is not attached, since
        // RecyclerView attaches rows itself.
        return new XingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XingViewHolder holder, int position) {
        // position indexes items directly, so the list must match what the adapter was last
        // notified of.
        ZodiacItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.name.setText(item.name);
        holder.dates.setText(item.dateRange);
    }

    public static final class XingViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView dates;

        public XingViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.xing_icon);
            name = itemView.findViewById(R.id.xing_name);
            dates = itemView.findViewById(R.id.xing_dates);
        }
    }
}
