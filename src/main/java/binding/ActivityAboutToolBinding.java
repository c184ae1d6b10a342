/*
 * Binds the about screen's layout by looking up its four views by id once, in the constructor, on
 * top of StaticLayoutBinding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;

/**
 * Binding of {@code activity_about_tool}: back control, title, version and the entry view.
 */
public abstract class ActivityAboutToolBinding extends StaticLayoutBinding {

    public final View backView;
    public final TextView titleText;
    public final TextView versionText;
    public final View entryView;

    protected ActivityAboutToolBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each findViewById returns null when its id is absent from the inflated layout.
        backView = root.findViewById(R.id.back_view);
        titleText = root.findViewById(R.id.title_text);
        versionText = root.findViewById(R.id.version_text);
        entryView = root.findViewById(R.id.entry_view);
    }

    public static ActivityAboutToolBinding inflate(LayoutInflater inflater) {
        // Passes no parent, false for attaching and no binding component to inflateInternal.
        return inflateInternal(inflater, R.layout.activity_about_tool, null, false, null);
    }
}
