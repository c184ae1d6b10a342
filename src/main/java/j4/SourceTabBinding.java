/*
 * Hand-written view binding for the image/video source screen. inflate builds the layout without a
 * parent, the constructor finds the tab bar and both tabs once, and getRoot hands the root to the
 * caller to attach.
 */
package j4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jiashixing.wfyidong.R;

/**
 * Binding of {@code activity_sd_sources}: the image/video tab bar over the list container.
 */
public final class SourceTabBinding implements ViewBinding {

    private final View root;
    public final View tabBar;
    public final TextView picTab;
    public final TextView videoTab;

    private SourceTabBinding(View root) {
        this.root = root;
        this.tabBar = root.findViewById(R.id.source_tab_bar);
        this.picTab = root.findViewById(R.id.pic_tab);
        this.videoTab = root.findViewById(R.id.video_tab);
    }

    public static SourceTabBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied until a
        // parent gives it new layout parameters.
        return new SourceTabBinding(inflater.inflate(R.layout.activity_sd_sources, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
