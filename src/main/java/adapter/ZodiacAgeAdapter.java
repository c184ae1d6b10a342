/*
 * Displays one row per ZodiacBean.ZodiacSubBean with three labelled values. onCreateViewHolder
 * inflates adapter_zodiac_age through data binding, and onBindViewHolder looks up that binding on
 * the row view to set the three texts. The constructor requires a non-null list and keeps it by
 * reference.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.ThreeTextBaseBinding;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.ZodiacBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacAgeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<ZodiacBean.ZodiacSubBean> ages;

    public ZodiacAgeAdapter(Context context, ArrayList<ZodiacBean.ZodiacSubBean> currentAge) {
        Intrinsics.checkNotNullParameter(currentAge, "currentAge");
        this.context = context;
        this.ages = currentAge;
    }

    @Override
    public int getItemCount() {
        return ages.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ThreeTextBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_zodiac_age, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "inflater.root");
        return new ZodiacAgeViewHolder(root);
    }

    @Override
    public void onBindViewHolder(

            @NonNull RecyclerView.ViewHolder holder, int position) {
        ZodiacAgeViewHolder ageHolder = (ZodiacAgeViewHolder) holder;
        Intrinsics.checkNotNullParameter(ageHolder, "holder");
        // This is null only for a view not inflated through DataBindingUtil. Rows created by
        // onCreateViewHolder always have a binding.
        ThreeTextBaseBinding ageBinding = DataBindingUtil.getBinding(ageHolder.itemView);


        if (ageBinding != null) {
            // The labels mean age, actual age and nominal age. stringPlus appends getY, getS and
            // getX to them with no separator and writes null as "null", so a value v on the first
            // line gives "年龄v".
            ageBinding.ageTv.setText(Intrinsics.stringPlus("年龄", ages.get(position).getY()));
            ageBinding.shiTv.setText(Intrinsics.stringPlus("实岁", ages.get(position).getS()));
            ageBinding.xuTv.setText(Intrinsics.stringPlus("虚岁", ages.get(position).getX()));
        }
    }

    public final class ZodiacAgeViewHolder extends RecyclerView.ViewHolder {
        public ZodiacAgeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
