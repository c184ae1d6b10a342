/*
 * Shows twelve zodiac entries in a RecyclerView under a title bar. onCreateView inflates
 * R.layout.fragment_xing, finds the list and the included title bar by id, and stores them in an
 * XingBinding, or throws NullPointerException naming the first view it could not find.
 * onViewCreated then refills zodiacs, hides the back arrow, sets the title text and background
 * colour, adds the entries to a new XingAdapter's items list and notifies it, so it depends on
 * binding from onCreateView.
 */
package app.zodiac;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import views.XingBinding;

import binding.ImageTextBinding;

import model.ZodiacItem;

import com.jiashixing.wfyidong.R;

import com.ralterix.bc.largeread.adapter.XingAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacFragment extends BaseFragment {

    public XingBinding binding;
    public final List<ZodiacItem> zodiacs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Throws NullPointerException if inflater is null, before anything is inflated.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false attaches nothing to container; the fragment framework adds the returned
        // view itself.
        View root = inflater.inflate(R.layout.fragment_xing, container, false);
        // missingId is the view named in the final error: it starts as the list and is set to
        // titleInclude once the list is found.
        int missingId = R.id.recycleview;
        RecyclerView recycleview = ViewBindings.findChildViewById(root, R.id.recycleview);
        if (recycleview != null) {
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout layout = (LinearLayout) root;
            View titleInclude = ViewBindings.findChildViewById(root, R.id.titleInclude);
            if (titleInclude != null) {
                // missingTitleId moves to the next id only after each child is found, so the error
                // names the first missing one. If backIv exists but include_title does not, the
                // message names include_title.
                int missingTitleId = R.id.backIv;
                ImageView backIv = ViewBindings.findChildViewById(titleInclude, R.id.backIv);
                if (backIv != null) {
                    missingTitleId = R.id.include_title;
                    ConstraintLayout includeTitle = ViewBindings.findChildViewById(titleInclude,
                            R.id.include_title);
                    if (includeTitle != null) {
                        missingTitleId = R.id.title_tv;
                        TextView titleTv = ViewBindings.findChildViewById(titleInclude, R.id.title_tv);
                        if (titleTv != null) {
                            // The include's own root is cast to ConstraintLayout, so the title
                            // layout must use one as its root.
                            ImageTextBinding titleBinding = new ImageTextBinding(
                                    (ConstraintLayout) titleInclude, backIv, includeTitle, titleTv);
                            // This is the only path that returns; onViewCreated reads the binding
                            // stored here.
                            binding = new XingBinding(layout, recycleview, titleBinding);
                            return layout;
                        }
                    }
                }
                // Reached when titleInclude exists but one of its three children was not found.
                String resourceName = titleInclude.getResources().getResourceName(missingTitleId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only when recycleview was found but titleInclude was not.
            missingId = R.id.titleInclude;
        }
        // getResourceName gives the id in the full package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the list and wires the adapter after the view exists, so onCreateView must already have set
     * binding.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException if view is null.
        Intrinsics.checkNotNullParameter(view, "view");

        // Each entry takes a mipmap icon id followed by two strings.
        ZodiacItem aries = new ZodiacItem(R.mipmap.muyangzuo, "白羊座", "(3月21日~4月19日)");
        ZodiacItem taurus = new ZodiacItem(R.mipmap.jinniuzuo, "金牛座", "(4月20日～5月20日)");
        ZodiacItem gemini = new ZodiacItem(R.mipmap.shuangzizuo, "双子座", "(5月21日～6月21日)");
        ZodiacItem cancer = new ZodiacItem(R.mipmap.juxiezuo, "巨蟹座", "(6月22日～7月22日)");
        ZodiacItem leo = new ZodiacItem(R.mipmap.shizizuo, "狮子座", "(7月23日～8月22日)");
        ZodiacItem virgo = new ZodiacItem(R.mipmap.chunvzuo, "处女座", "(8月23日～9月22日)");
        ZodiacItem libra = new ZodiacItem(R.mipmap.tianchengzuo, "天秤座", "(9月23日～10月23日)");
        ZodiacItem scorpio = new ZodiacItem(R.mipmap.tianhezuo, "天蝎座", "(10月24日～11月22日)");
        ZodiacItem sagittarius = new ZodiacItem(R.mipmap.sheshouzuo, "射手座", "(11月23日～12月21日)");
        ZodiacItem capricorn = new ZodiacItem(R.mipmap.mojiezuo, "摩羯座", "(12月22日～1月19日)");
        ZodiacItem aquarius = new ZodiacItem(R.mipmap.shuipingzuo, "水瓶座", "(1月20日～2月18日)");
        ZodiacItem pisces = new ZodiacItem(R.mipmap.shuangyuzuo, "双鱼座", "(2月19日～3月20日)");

        // Add order is display order. The list is refilled, so a re-created view shows twelve
        // again.
        zodiacs.clear();
        zodiacs.add(aries);
        zodiacs.add(taurus);
        zodiacs.add(gemini);
        zodiacs.add(cancer);
        zodiacs.add(leo);
        zodiacs.add(virgo);
        zodiacs.add(libra);
        zodiacs.add(scorpio);
        zodiacs.add(sagittarius);
        zodiacs.add(capricorn);
        zodiacs.add(aquarius);
        zodiacs.add(pisces);
        // GONE hides the back arrow and also frees its space in the title bar layout.
        binding.titleInclude.backIv.setVisibility(View.GONE);
        binding.titleInclude.titleTv.setText("星座");
        // The string is read as #AARRGGBB, so ff0000ff is fully opaque with red 00, green 00 and
        // blue ff.
        binding.titleInclude.includeTitle.setBackgroundColor(Color.parseColor("#ff0000ff"));

        // A new adapter is built on each call, so entries from an earlier view are not carried
        // over.
        XingAdapter adapter = new XingAdapter(requireContext());
        // A LinearLayoutManager built from only a context lays rows out vertically.
        binding.recycleview.setLayoutManager(new LinearLayoutManager(requireContext())); // 使用 RecyclerView.LayoutManager
        binding.recycleview.setAdapter(adapter);

        // If the adapter's items list is null, nothing is added and the list shows no rows.
        List<ZodiacItem> items = adapter.items;
        if (items != null) {
            // addAll copies the twelve references into items, so later changes to zodiacs do not
            // reach the adapter's list.
            items.addAll(zodiacs);
            // notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();
        }

    }
}
