/*
 * Shows a list of plain strings in a RecyclerView, one row per string, using the adapter_chengyu
 * layout. onCreateViewHolder inflates each row through data binding so that onBindViewHolder can
 * later recover that binding from the row's root view and set its text. The list passed to the
 * constructor is kept by reference, so changes to it appear only after the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ChengyuItemBinding;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChengyuAdapter extends RecyclerView.Adapter {
    /**
     * Used only to obtain a LayoutInflater when new rows are created.
     */
    public final Context context;
    public final ArrayList<String> items;

    public ChengyuAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout parameters are resolved against it.
        ChengyuItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_chengyu, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate.root");
        return new ChengyuViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChengyuViewHolder chengyuHolder = (ChengyuViewHolder) holder;
        Intrinsics.checkNotNullParameter(chengyuHolder, "holder");
        // Returns the binding created in onCreateViewHolder. It is null only for a view not
        // inflated through data binding, and then the row is left unchanged.
        ChengyuItemBinding binding = DataBindingUtil.getBinding(chengyuHolder.itemView);

        if (binding != null) {
            binding.chengyuText.setText(items.get(position).toString());
        }
    }

    public final class ChengyuViewHolder extends RecyclerView.ViewHolder {
        public ChengyuViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
