/*
 * Renders a list of quiz questions, one card per DriverBean.Driver: an image loaded by URL with
 * Glide, the numbered question, up to four lettered options, the correct-answer letter and an
 * explanation. Rows are inflated through data binding in onCreateViewHolder and filled in
 * onBindViewHolder. That method maps the answer codes "1" to "4" onto the letters A to D, and
 * hides options C and D when a question has no third and fourth item.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import binding.DriverItemBinding;

import com.bumptech.glide.Glide;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.DriverBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DriverAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<DriverBean.Driver> drivers;

    public DriverAdapter(Context context, List<DriverBean.Driver> data) {
        // Only the data list is null-checked. The context is not checked, although both inflation
        // and Glide need it.
        Intrinsics.checkNotNullParameter(data, "data");
        this.context = context;
        this.drivers = data;
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DriverItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_driver, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "layout.root");
        return new DriverViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DriverViewHolder driverHolder = (DriverViewHolder) holder;
        Intrinsics.checkNotNullParameter(driverHolder, "holder");
        DriverItemBinding viewBinding = DataBindingUtil.getBinding(driverHolder.itemView);
        if (viewBinding != null) {
            DriverBean.Driver driver = drivers.get(position);
            Log.d("ppppppp", Intrinsics.stringPlus("driver.url>>", driver.getUrl()));

            // Glide loads the image off the main thread and ties the request to the image view, so
            // a request left on a recycled row is replaced by this one.
            Glide.with(context)
                    .load(driver.getUrl())
                    .into(viewBinding.image);

            // position + 1 is added as an int before string concatenation, so index 0 with
            // question "Q" shows "1、Q", which gives 1-based numbering.
            viewBinding.questionText.setText(position + 1 + "、" + driver.getQuestion());
            // The answer code becomes a label meaning "correct answer" followed by a letter. Any
            // other code leaves answerText as the previous bind of this row set it, and a null
            // answer throws NullPointerException at the switch.
            switch (driver.getAnswer()) {
                case "1":
                    viewBinding.answerText.setText("正确答案：A");
                    break;
                case "2":
                    viewBinding.answerText.setText("正确答案：B");
                    break;
                case "3":
                    viewBinding.answerText.setText("正确答案：C");
                    break;
                case "4":
                    viewBinding.answerText.setText("正确答案：D");
                    break;
            }
            // Two-option questions show only the correct option
            if (TextUtils.isEmpty(driver.getItem3())
                    &&
                    TextUtils.isEmpty(driver.getItem4())) {
                viewBinding.optionCText.setVisibility(View.GONE);
                viewBinding.optionDText.setVisibility(View.GONE);

                // With only two options, an answer other than "1" or "2" leaves options A and B
                // with whatever visibility the recycled row already had.
                if (driver.getAnswer().equals("1")) {
                    viewBinding.optionBText.setVisibility(View.GONE);
                    viewBinding.optionAText.setVisibility(View.VISIBLE);
                } else if (driver.getAnswer().equals("2")) {
                    viewBinding.optionAText.setVisibility(View.GONE);
                    viewBinding.optionBText.setVisibility(View.VISIBLE);
                }
            } else {
                // All four options are made visible again because a recycled row may still have
                // some hidden by an earlier two-option question.
                viewBinding.optionAText.setVisibility(View.VISIBLE);
                viewBinding.optionBText.setVisibility(View.VISIBLE);
                viewBinding.optionCText.setVisibility(View.VISIBLE);
                viewBinding.optionDText.setVisibility(View.VISIBLE);
            }
            // Option texts are set even when their views are hidden. stringPlus writes a null item
            // as "null", so a missing option shows as "A. null".
            viewBinding.optionAText.setText(Intrinsics.stringPlus("A. ", driver.getItem1()));
            viewBinding.optionBText.setText(Intrinsics.stringPlus("B. ", driver.getItem2()));
            viewBinding.optionCText.setText(Intrinsics.stringPlus("C. ", driver.getItem3()));
            viewBinding.optionDText.setText(Intrinsics.stringPlus("D. ", driver.getItem4()));
            // The explanation is prefixed with a label meaning "explanation", and a null value
            // shows as "null".
            viewBinding.explainText.setText(Intrinsics.stringPlus("解析说明：", driver.getExplains()));
        }
    }

    public final class DriverViewHolder extends RecyclerView.ViewHolder {
        public DriverViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
