/*
 * Checks that TitleBarBinding.bind returns the same view objects that findViewById gives for the
 * back icon and the title, and keeps the inflated view as its root. Binding a bare
 * ConstraintLayout must throw a NullPointerException naming the first missing id, backIv, in
 * package:id/name form.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.jiashixing.wfyidong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bindFindsTheBackIconAndTitleOrNamesTheFirstMissingView() {
        // Inflated with a parent but not attached to it, so the layout params come from the
        // FrameLayout while bar itself stays the root passed to bind.
        View bar = LayoutInflater.from(context).inflate(R.layout.title_bar, new FrameLayout(context), false);
        TitleBarBinding binding = TitleBarBinding.bind(bar);
        assertSame(bar.findViewById(R.id.backIv), binding.backIv);
        assertSame(bar.findViewById(R.id.title_tv), binding.titleTv);
        assertSame(bar, binding.getRootView());

        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> TitleBarBinding.bind(new ConstraintLayout(context)));
        assertEquals("Missing required view with ID: com.jiashixing.wfyidong:id/backIv", missing.getMessage());
    }
}
