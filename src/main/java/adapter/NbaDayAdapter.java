/*
 * Shows NBA game days as a two-level list, where each row has a title made of the date and weekday
 * and a nested RecyclerView of that day's games. onBindViewHolder builds a new NbaGameAdapter from
 * the day's game list on every bind, so the nested list always shows the item now at that position
 * and not the games of a row that was recycled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.RecyclerTextBaseBinding;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.NBAInfoBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NbaDayAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<NBAInfoBean> days;

    public NbaDayAdapter(Context context, ArrayList<NBAInfoBean> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NbaDayViewHolder dayHolder = (NbaDayViewHolder) holder;
        Intrinsics.checkNotNullParameter(dayHolder, "holder");
        RecyclerTextBaseBinding textBinding =
                DataBindingUtil.getBinding(dayHolder.itemView);

        if (textBinding != null) {
            NBAInfoBean nbaInfoBean = days.get(position);
            // The title joins date and week with a colon, so date "d" and week "w" give "d:w".
            textBinding.weekTitle.setText(nbaInfoBean.getDate() + ":" + nbaInfoBean.getWeek());

            // A new adapter and layout manager are created on each bind rather than reused, and
            // setAdapter replaces whatever a recycled row showed before. The nested list needs a
            // layout manager before it can lay out any rows. A null game list fails the null check
            // in the NbaGameAdapter constructor.
            NbaGameAdapter gameAdapter = new NbaGameAdapter(context, nbaInfoBean.getList());
            textBinding.nmaItemList.setLayoutManager(new LinearLayoutManager(context));
            textBinding.nmaItemList.setAdapter(gameAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflating through data binding lets onBindViewHolder fetch the same binding back from
        // the root view.
        RecyclerTextBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_nba_parent_layout, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate.root");
        return new NbaDayViewHolder(root);
    }

    public final class NbaDayViewHolder extends RecyclerView.ViewHolder {
        public NbaDayViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
