/*
 * Fills one row per game of a single day with the start time, both team names, both scores and a
 * match status. NbaDayAdapter creates one of these for each nested list and passes the day's game
 * list straight through. Both constructor arguments are null-checked, so a day with a null game
 * list fails when the adapter is built.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.SixTextBaseBinding;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.NBAInfoBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NbaGameAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept by reference; this adapter only reads it and never copies or changes it.
     */
    public final ArrayList<NBAInfoBean.NBAListInfo> games;

    public NbaGameAdapter(Context context, ArrayList<NBAInfoBean.NBAListInfo> games) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(games, "daraList");
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NbaGameViewHolder gameHolder = (NbaGameViewHolder) holder;
        Intrinsics.checkNotNullParameter(gameHolder, "holder");
        SixTextBaseBinding textBinding = DataBindingUtil.getBinding(gameHolder.itemView);

        if (textBinding != null) {
            NBAInfoBean.NBAListInfo nbaInfo = games.get(position);
            // Time, team names and scores are set straight from the bean as strings. A null value
            // shows as empty text, because TextView treats setText(null) as "".
            textBinding.timeTitle.setText(nbaInfo.getTime_start());
            textBinding.itemTeam1.setText(nbaInfo.getTeam1());
            textBinding.itemTeam2.setText(nbaInfo.getTeam2());
            textBinding.itemTeam1Score.setText(nbaInfo.getTeam1_score());
            textBinding.itemTeam2Score.setText(nbaInfo.getTeam2_score());

            // The status codes "1" to "4" map to labels for not started, in progress, finished and
            // postponed. Any other code keeps the text from this row's previous bind, and a null
            // status throws NullPointerException at the switch.
            String status = nbaInfo.getStatus();
            switch (status) {
                case "1":
                    textBinding.itemMatchStatus.setText("未开赛");
                    break;
                case "2":
                    textBinding.itemMatchStatus.setText("进行中");
                    break;
                case "3":
                    textBinding.itemMatchStatus.setText("完赛");
                    break;
                case "4":
                    textBinding.itemMatchStatus.setText("延期");
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Data-binding inflation here pairs with getBinding in onBindViewHolder. attachToRoot
        // stays false because RecyclerView adds the row itself.
        SixTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_nba_layout,
                parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflate.root");
        return new NbaGameViewHolder(root);
    }

    public final class NbaGameViewHolder extends RecyclerView.ViewHolder {
        public NbaGameViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
