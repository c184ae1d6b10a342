/*
 * Binds a match row of six TextViews: mapBindings fills a seven-slot array from viewIdMap, slot 0
 * being the LinearLayout root, and the constructor hands slots to SixTextBaseBinding by id rather
 * than by index. dirtyFlags, read and written under the instance lock, is 1 after construction or
 * invalidateAll and 0 after executeBindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jiashixing.wfyidong.R;

/**
 * 比赛条目布局的绑定类
 */
public class MatchItemBinding extends SixTextBaseBinding  {

    //文本id几何
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.time_title, 1);
        viewIdMap.put(R.id.item_team1, 2);
        viewIdMap.put(R.id.item_team1_score, 3);
        viewIdMap.put(R.id.item_team2, 4);
        viewIdMap.put(R.id.item_team2_score, 5);
        viewIdMap.put(R.id.item_match_status, 6);
    }

    public long dirtyFlags = -1L;

    public MatchItemBinding(DataBindingComponent bindingComponent, View view){
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private MatchItemBinding(DataBindingComponent bindingComponent, View view, Object[] views){
        // SixTextBaseBinding takes the status first and the time last, so slot 6
        // (item_match_status) goes first, slots 2 to 5 follow, and slot 1 (time_title) comes last;
        // changing viewIdMap means changing these casts to match.
        super(bindingComponent, view, 0, (TextView) views[6], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
