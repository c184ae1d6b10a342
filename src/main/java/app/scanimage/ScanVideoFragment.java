/*
 * Shows the videos found by the storage scan in a three-column grid and keeps the grid in step
 * with the scan. onCreateView inflates the layout, and onViewCreated wires the grid to one
 * ImageAdapter over the items list. It then observes the activity-scoped MediaScanViewModel's
 * videos, replacing items on each update and toggling the empty view. onActivityResult removes one
 * entry by position when a launched screen reports RESULT_OK.
 */
package app.scanimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;

import adapter.ImageAdapter;
import app.zodiac.BaseFragment;

/**
 * 功　能：扫描视频 — the videos the storage scan found, in a grid that opens a video's details.
 */
public final class ScanVideoFragment extends BaseFragment {
    /**
     * The adapter is built on this exact list, so it is refilled in place and never reassigned.
     */
    public final ArrayList<DirectoryInfoBean> items = new ArrayList<>();
    public ImageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scan_video_source, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.video_list);
        View emptyView = view.findViewById(R.id.video_empty_view);
        list.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        adapter = new ImageAdapter(items, requireActivity());
        list.setAdapter(adapter);
        // Scoped to the activity, so this fragment gets the same view model instance as anything
        // else that asks that activity.
        MediaScanViewModel viewModel = new ViewModelProvider(requireActivity()).get(MediaScanViewModel.class);
        // Tied to the view's lifecycle, so updates stop once the view is destroyed and the
        // captured views are not touched after that.
        viewModel.videos.observe(getViewLifecycleOwner(), videos -> {
            items.clear();
            items.addAll(videos);
            // Example: an update with zero videos clears items and shows the empty view; one or
            // more videos hide it.
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    /** The video's details screen deleted it: drop it from the grid. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && adapter != null) {
            // The index comes from the position extra, defaulting to 0; remove(int) throws
            // IndexOutOfBoundsException when that index is outside the list.
            items.remove(data.getIntExtra("position", 0));
            adapter.notifyDataSetChanged();
        }
    }
}
