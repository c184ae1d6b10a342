/*
 * A screen that lists scanned images in a three-column grid and lets the user delete the selected
 * ones or save them to the gallery. onViewCreated shows a loading dialog, which ListObserver
 * dismisses when the activity-scoped view model publishes results. SelectedCountListener keeps
 * selectedItems in step with the adapter. startProcessing either launches ProcessSelectionTask, or
 * loads each selected path through Glide into a ThumbnailTarget. In the second case, LatchWaitTask
 * waits until loadLatch has been counted down once for each selected item.
 */
package app.scanimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ClickDispatcher;
import app.click.MultiClickListener;
import app.zodiac.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import adapter.ImageAdapter;
import binding.ScanImageBinding;
import dialog.LoadingDialog;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function2;
import support.CoroutineSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * 功　能：扫描图片
 */
public final class ScanImageFragment extends BaseFragment
{
    /**
     * The adapter is given this same list object, so any change here must be followed by
     * notifyDataSetChanged.
     */
    public final ArrayList<DirectoryInfoBean> items = new ArrayList();
    public ScanImageBinding binding;
    public ImageAdapter adapter;
    /**
     * Stays null until the adapter first reports a selection; startProcessing(false) dereferences
     * it.
     */
    public ArrayList<DirectoryInfoBean> selectedItems;
    /**
     * A fresh latch is created for each save run, with one count per selected item.
     */
    public CountDownLatch loadLatch;
    /** Set when a selected image could not be loaded or saved during the current recovery. */
    public boolean saveFailed;
    public LoadingDialog loadingDialog;
    public static ScanImageFragment instance;

    /**
     * The fragment is created lazily, and every later call returns that same instance.
     */
    public static final ScanImageFragment getInstance() {
        if (instance == null) {
            instance = new ScanImageFragment();
        }
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null) {
            // The position defaults to 0 when the extra is absent, and remove throws if the index
            // is outside items.
            int position = data.getIntExtra("position", 0);
            this.items.remove(position);
            ImageAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        this.binding = DataBindingUtil.inflate(inflater,
                com.jiashixing.wfyidong.R.layout.fragment_scan_image_source, null, false, null);
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The dialog is shown before the observer is registered so that it covers the wait for the
        // first result.
        this.loadingDialog = new LoadingDialog(this.requireActivity(), com.jiashixing.wfyidong.R.style.dialog);
        this.loadingDialog.show();
        // Because the view model is scoped to the activity, it and its published list survive when
        // this view is re-created.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireActivity());
        MediaScanViewModel viewModel = viewModelProvider.get(MediaScanViewModel.class);
        ScanImageBinding binding = this.binding;
        if (binding != null)
        {
            // Cleared first because LiveData redelivers its current value to a new observer and
            // ListObserver appends; without this, a re-created view would show every entry twice.
            this.items.clear();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this.requireActivity(), 3));
            ImageAdapter adapter = new ImageAdapter(this.items,this.requireActivity());
            this.adapter = adapter;
            binding.recyclerView.setAdapter(this.adapter);
            // The view is the owner, so this observer and its binding go when this view goes.
            viewModel.images.observe(this.getViewLifecycleOwner(),new ListObserver(this,binding));
            ImageAdapter currentAdapter = this.adapter;
            if (currentAdapter != null)
            {
                // The selection listener is attached after the adapter exists; until then,
                // selection changes would not update selectedItems.
                currentAdapter.itemListener = new SelectedCountListener(this, binding);
            }
            // Confirm and cancel share one listener class: mode 0 deletes, mode 1 clears the
            // selection.
            binding.confirmButton.setOnClickListener(new SelectClickListener(this, 0));
            binding.optionButton.setOnClickListener(new MultiClickListener(this, 19));
            binding.extraButton.setOnClickListener(new ClickDispatcher(this, 20));
            binding.cancelButton.setOnClickListener(new SelectClickListener(this, 1));
        }
    }

    public final void setAllSelected(boolean isSelect)
    {
        // An empty list returns early without a refresh.
        if (this.items.size() <= 0) {
            return;
        } else
        {
            Iterator<DirectoryInfoBean> iterator = this.items.iterator();
            while(iterator.hasNext()) {
                DirectoryInfoBean bean = iterator.next();
                // Only the flags change inside the loop, and the grid is redrawn once afterwards.
                bean.isSelect = isSelect;
            }

            ImageAdapter currentAdapter = this.adapter;
            if (currentAdapter != null)
            {
                currentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * deleteFiles true launches ProcessSelectionTask; false loads each selected path as a bitmap and
     * saves it, counted by loadLatch.
     */
    public final void startProcessing(boolean deleteFiles)
    {
        if (deleteFiles) {
            Function2 task = new ProcessSelectionTask(this, null);
            CoroutineSupport.launch(LifecycleOwnerKt.getLifecycleScope(this), MainDispatcherLoader.dispatcher, 0, task, 2, null);
        } else {
            ArrayList<DirectoryInfoBean> selected = this.selectedItems;

            // With an empty selection the latch starts at zero, so the waiting task ends at once;
            // a null selection throws here.
            int count = selected.size();
            // The latch and the reset flag are set before the wait task and the loads start, so
            // every countDown and every failure mark lands on this run's state.
            this.loadLatch = new CountDownLatch(count);
            this.saveFailed = false;
            Function2 waitTask = new LatchWaitTask(this, null);
            CoroutineSupport.launch(LifecycleOwnerKt.getLifecycleScope(this), MainDispatcherLoader.dispatcher, 0, waitTask, 2, null);
            selected = this.selectedItems;
            Iterator<DirectoryInfoBean> iterator = selected.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next().path;

                RequestManager requestManager;
                // Glide.with(this) ties each request to the fragment's lifecycle.
                requestManager = Glide.with(this);
                RequestBuilder loadBuilder = requestManager.asBitmap().load(path);
                // Each load gets its own target, which counts down the latch when it finishes,
                // fails or is cleared.
                loadBuilder.into(new ThumbnailTarget(this));
            }
        }
    }

}
