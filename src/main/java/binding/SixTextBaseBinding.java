/*
 * Abstract base holding the six TextViews of a match row as final public fields; its constructor
 * forwards the component, root and local field count to NoVariablesBinding, then stores each view.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import databinding.NoVariablesBinding;

/**
 * 比赛条目布局的绑定基类
 */
public abstract class SixTextBaseBinding extends NoVariablesBinding {
    //比赛状态
    public final TextView itemMatchStatus;
    //球队一
    public final TextView itemTeam1;
    //球队一得分
    public final TextView itemTeam1Score;
    //球队二
    public final TextView itemTeam2;
    //球队二得分
    public final TextView itemTeam2Score;
    //时间
    public final TextView timeTitle;

    /**
     * Six TextView parameters in a row, status first and time last; because they share a type, a
     * swapped argument compiles and binds the wrong view.
     */
    public SixTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemMatchStatus, TextView itemTeam1, TextView itemTeam1Score, TextView itemTeam2, TextView itemTeam2Score, TextView timeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemMatchStatus = itemMatchStatus;
        this.itemTeam1 = itemTeam1;
        this.itemTeam1Score = itemTeam1Score;
        this.itemTeam2 = itemTeam2;
        this.itemTeam2Score = itemTeam2Score;
        this.timeTitle = timeTitle;
    }
}
