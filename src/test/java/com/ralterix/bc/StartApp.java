/*
 * Runs one activity by hand inside Robolectric, reading its class and extras from system
 * properties. StandInServer is started first. The activity is built through its full setup and the
 * main looper is idled briefly. The visible texts of the window and of every showing dialog are
 * then printed depth-first. Both the window and the dialogs are painted onto one bitmap, which is
 * written as a PNG.
 */
package com.ralterix.bc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;

/**
 * The app's start under Robolectric (README): starts the activity named by -Dstart.activity
 * (SplashActivity by default) with the extras of -Dstart.extras ("key=value,key=value"), prints the
 * texts the screen shows and saves it as target/screen.png, with the stand-in servers running. Not part
 * of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity is built, so it is already running during the activity's
        // setup.
        StandInServer.start();
        String name = System.getProperty("start.activity", SplashActivity.class.getName());
        // A name that does not resolve throws ClassNotFoundException; a class that is not an
        // Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> screen = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        String extras = System.getProperty("start.extras", "");
        // An empty property splits to a single empty string with no '=', so no extras are added;
        // pieces without '=' are skipped the same way.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                // The split is at the first '=', so "a=b=c" gives key "a" and value "b=c".
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                // "42" and "-7" become int extras, but a digit run too long for an int, such as
                // "99999999999", makes parseInt throw NumberFormatException.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Advances the looper clock by 500 ms, so work the activity posted with a delay up to that
        // long runs before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);
        // createBitmap rejects a zero width or height, so an unlaid-out root still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs have their own windows outside the activity's decor view, so they are printed
        // and drawn separately, on top of the root.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View dialogRoot = dialog.getWindow().getDecorView();
                System.out.println("== dialog");
                printTexts(dialogRoot);
                canvas.save();
                // Centres the dialog on the screen: for a root 1080 wide and a dialog 900 wide,
                // the shift is (1080 - 900) / 2 = 90. save/restore keeps one dialog's shift from
                // adding to the next.
                canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
                dialogRoot.draw(canvas);
                canvas.restore();
            }
        }
        // The path is relative to the working directory, and the target directory must already
        // exist or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
    }

    /**
     * Pre-order walk: a view's own text is printed before its children's. isShown is false when
     * the view or any ancestor is hidden, so whole hidden subtrees are skipped.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
