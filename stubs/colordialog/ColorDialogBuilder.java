package colordialog;

import android.content.Context;

/**
 * Stand-in: the colour picker's dialog builder ({@link tools.ColorDialogBuilder}) under the other
 * package name some callers use.
 */
public class ColorDialogBuilder extends tools.ColorDialogBuilder {

    public ColorDialogBuilder(Context context) {
        super(context);
    }
}
