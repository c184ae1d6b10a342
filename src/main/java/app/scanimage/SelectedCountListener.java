/*
 * An adapter callback that stores the current selection on the fragment and shows
 * "(selected/total)" in the counter; for example, 3 picks out of 12 items gives "(3/12)".
 */
package app.scanimage;

import android.widget.TextView;

import java.util.ArrayList;

import adapter.ImageAdapter;
import binding.ScanImageBinding;

/**
 * <b>文件名：</b>SelectedCountListener
 * <p>
 * 功　能：选择/取消监听
 */
public final class SelectedCountListener implements ImageAdapter.ItemListener
{
    public final ScanImageFragment fragment;
    public final ScanImageBinding binding;

    public SelectedCountListener(ScanImageFragment fragment, ScanImageBinding binding)
    {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onItemsSelected(ArrayList<DirectoryInfoBean> selected)
    {
        // SelectClickListener and startProcessing read this field, so it must track the adapter's
        // latest selection.
        this.fragment.selectedItems  = selected;
        TextView countText = this.binding.countText;
        StringBuilder builder = new StringBuilder();
        builder.append('(');
        // This reads back the field assigned above, so a null selection from the adapter throws
        // here.
        ArrayList<DirectoryInfoBean> selection = this.fragment.selectedItems;
        builder.append(selection.size());
        builder.append('/');
        builder.append(this.fragment.items.size());
        builder.append(')');
        countText.setText(builder.toString());
    }
}
