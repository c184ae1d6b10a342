package app.scanimage;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * <b>文件名：</b>SelectClickListener
 * <p>
 * 功　能：处理选中图片/取消全选
 */
public final class SelectClickListener implements View.OnClickListener
{
    public final ScanImageFragment fragment;
    /**
     * Mode 0 deletes the selected files; any other value clears every selection.
     */
    public final int mode;

    public SelectClickListener(ScanImageFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        switch (this.mode)
        {
            case 0:
            {
                ArrayList<DirectoryInfoBean> selected = this.fragment.selectedItems;
                // A null list means nothing was selected yet, so the toast covers both null and
                // empty.
                if (selected != null && selected.size() > 0)
                {
                    this.fragment.startProcessing(true);
                } else
                {
                    Context context = this.fragment.requireActivity();
                    Toast.makeText(context, "请至少选中一个文件", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
            {
                // Resets isSelect on every item; the adapter's refresh then empties selectedItems.
                this.fragment.setAllSelected(false);
            }
        }
    }
}
