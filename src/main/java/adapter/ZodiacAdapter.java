/*
 * Shows a list of names, each paired by position with one of twelve fixed mipmap images, and opens
 * a details screen when a row is tapped. onBindViewHolder sets the name and image and attaches a
 * ZodiacClickListener that holds this adapter and the bound position. The listener reads the name
 * back from names when the row is clicked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ImageNameBaseBinding;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String> names;
    /**
     * Holds twelve image resources in a fixed order, and entry i is shown beside names entry i.
     * names must therefore have at most twelve entries in the matching order, or imageIds.get
     * throws IndexOutOfBoundsException at bind time.
     */
    public final List<Integer> imageIds;

    public ZodiacAdapter(Context context, ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.names = list;
        this.imageIds =
                Arrays.asList(R.mipmap.s_laoshu, R.mipmap.s_niu, R.mipmap.s_laohu, R.mipmap.s_tuzi, R.mipmap.s_long,
                        R.mipmap.s_she, R.mipmap.s_ma, R.mipmap.s_yang, R.mipmap.s_houzi, R.mipmap.s_ji, R.mipmap.s_gou,
                        R.mipmap.s_zhu);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ImageNameBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_zodiac, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflater.root");
        return new ZodiacViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZodiacViewHolder zodiacHolder = (ZodiacViewHolder) holder;
        Intrinsics.checkNotNullParameter(zodiacHolder, "holder");


        ImageNameBaseBinding nameBinding = DataBindingUtil.getBinding(zodiacHolder.itemView);
        if (nameBinding != null) {
            nameBinding.nameText.setText(names.get(position));
            nameBinding.imageView.setImageResource(imageIds.get(position));
            // The listener captures position at bind time. Each rebind sets a new listener, so a
            // recycled row never keeps the position of its earlier item.
            nameBinding.rootLayout.setOnClickListener(new ZodiacClickListener(this, position));
        }

    }

    public final class ZodiacViewHolder extends RecyclerView.ViewHolder {
        public ZodiacViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
