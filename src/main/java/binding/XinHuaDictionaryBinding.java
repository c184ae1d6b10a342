/*
 * Holds the search input and the eight result texts of the dictionary screen in final fields, set
 * once by the constructor, so that the screen reads the query from one view and writes each part
 * of an entry into its own text.
 */
package binding;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Views of the Xinhua dictionary screen: the search input and the eight result texts.
 */
public final class XinHuaDictionaryBinding {

    public final EditText searchInput;
    public final TextView ziText;
    public final TextView pyText;
    public final TextView wubiText;
    public final TextView pinyinText;
    public final TextView bushouText;
    public final TextView bihuaText;
    public final TextView jijieText;
    public final TextView xiangjieText;

    public XinHuaDictionaryBinding(EditText searchInput,
            TextView ziText,
            TextView pyText,
            TextView wubiText,
            TextView pinyinText,
            TextView bushouText,
            TextView bihuaText,
            TextView jijieText,
            TextView xiangjieText) {
        // Arguments are stored unchanged, in declaration order, and none is checked for null.
        this.searchInput = searchInput;
        this.ziText = ziText;
        this.pyText = pyText;
        this.wubiText = wubiText;
        this.pinyinText = pinyinText;
        this.bushouText = bushouText;
        this.bihuaText = bihuaText;
        this.jijieText = jijieText;
        this.xiangjieText = xiangjieText;
    }
}
