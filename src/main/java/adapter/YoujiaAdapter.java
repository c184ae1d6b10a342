/*
 * Shows one row per YouJiaBean.SubYoujiaBean, holding its city and four values labelled 92#, 95#,
 * 98# and h0#. onCreateViewHolder inflates adapter_youjia through data binding, and
 * onBindViewHolder recovers that binding from the row view to fill its five text views.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBindingBase;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.YouJiaBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YoujiaAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<YouJiaBean.SubYoujiaBean> prices;

    public YoujiaAdapter(Context context, List<YouJiaBean.SubYoujiaBean> list) {
        // Only the list is null-checked. It is kept by reference, so getItemCount and each bind
        // read its current size and contents.
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.prices = list;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBindingBase binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_youjia, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflater.root");
        return new YoujiaViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        YoujiaViewHolder youjiaHolder = (YoujiaViewHolder) holder;
        Intrinsics.checkNotNullParameter(youjiaHolder, "holder");
        ItemBindingBase yjBinding = DataBindingUtil.getBinding(youjiaHolder.itemView);
        if (yjBinding != null) {
            // Each field is prefixed with its label through stringPlus, which writes a null value
            // as "null". For example, a city value c gives "城市:c", where 城市 means city. The item
            // is looked up again for each field, so all five calls read the same element only
            // while the list stays unchanged.
            yjBinding.cityText.setText(Intrinsics.stringPlus("城市:", prices.get(position).getCity()));
            yjBinding.h92Text.setText(Intrinsics.stringPlus("92#:", prices.get(position).getH92()));
            yjBinding.h95Text.setText(Intrinsics.stringPlus("95#:", prices.get(position).getH95()));
            yjBinding.h98Text.setText(Intrinsics.stringPlus("98#:", prices.get(position).getH98()));
            yjBinding.h0Text.setText(Intrinsics.stringPlus("h0#:", prices.get(position).getH0()));
        }
    }

    public final class YoujiaViewHolder extends RecyclerView.ViewHolder {
        public YoujiaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
