/*
 * Receives each list the view model publishes. It closes the fragment's loading dialog and appends
 * the new entries to the fragment's items. It then refreshes the grid, the empty view and the
 * counter text.
 */
package app.scanimage;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import adapter.ImageAdapter;
import binding.ScanImageBinding;

/**
 * <b>文件名：</b>ListObserver
 * <p>
 * 功　能：加载结果监听
 */
public final class ListObserver implements Observer {
    public final ScanImageFragment fragment;
    public final ScanImageBinding binding;

    @Override
    public final void onChanged(Object value) {
        // The value must be an ArrayList; any other type throws ClassCastException here.
        Collection loaded = (ArrayList) value;

        Dialog dialog = this.fragment.loadingDialog;
        // The dialog is dismissed even when the result is empty, so the spinner never outlives the
        // first delivery.
        if (dialog != null) {
            dialog.dismiss();
        }

        // An empty delivery leaves items, the empty view and the counter exactly as they were.
        if (!loaded.isEmpty()) {
            // Entries are appended rather than replacing items, which is why onViewCreated clears
            // the list before it registers this observer.
            this.fragment.items.addAll(loaded);
            ImageAdapter currentAdapter;
            if (this.fragment.items.size() > 0) {
                this.binding.emptyView.setVisibility(View.GONE);
                currentAdapter = this.fragment.adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            } else {
                this.binding.emptyView.setVisibility(View.VISIBLE);
            }

            TextView countText = this.binding.countText;
            StringBuilder builder = new StringBuilder();
            // The counter restarts at zero selected out of the new total; for example, 12 items
            // gives "(0/12)".
            builder.append("(0/");
            builder.append(this.fragment.items.size());
            builder.append(')');
            countText.setText(builder.toString());
        }
    }

    public ListObserver(ScanImageFragment fragment, ScanImageBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
