/*
 * Robolectric tests that type queries into search screens opened from the hub and check the shown
 * fields, toasts and list rows once each reply is handled. search fills an input and clicks a
 * button. waitFor sleeps and idles the main looper until a condition holds or the tries run out,
 * and it returns without failing, so each test asserts the outcome itself. An always-false
 * condition also turns it into a fixed pause. StandInServer is started once before the class's
 * tests.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.new_.ChengYuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The lookups against the local stand-in server, from the hub entry that opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static <T extends Activity> T open(int entry, Class<T> screen) {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(entry).performClick();
        // The screen class given is built with whatever intent the click queued, so that intent's
        // extras reach the screen.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void search(Activity screen, EditText input, String text, int button) {
        input.setText(text);
        screen.findViewById(button).performClick();
    }

    /** Runs the main looper until the reply shows (at most about 15 s; a short wait when nothing will). */
    private static void waitFor(BooleanSupplier shown, int tries) throws InterruptedException {
        // A condition that is already true ends the loop before any sleep. Running out of tries
        // returns silently, so the caller's own assertions report the failure.
        for (int i = 0; i < tries && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void plateShowsItsRegionAndAnUnknownPrefixToastsTheReason() throws Exception {
        ChePaiSearchActivity screen = open(R.id.tools_main_1, ChePaiSearchActivity.class);
        search(screen, screen.binding.etCarNo, "粤B12345", R.id.search_button);
        // cityText is awaited because it is set from the reply; the prefix and province fields are
        // read after it.
        waitFor(() -> screen.binding.cityText.length() > 0, 1500);
        assertEquals("粤B", text(screen.binding.carPrefixText));
        assertEquals("广东", text(screen.binding.provinceText));
        assertEquals("深圳", text(screen.binding.cityText));

        search(screen, screen.binding.etCarNo, "火X12345", R.id.search_button);
        // An unknown prefix is reported by a toast, and the city from the earlier query must stay
        // unchanged.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 1500);
        assertEquals("未查询到车牌前缀火X的归属地", ShadowToast.getTextOfLatestToast());
        assertEquals("深圳", text(screen.binding.cityText));

        screen.findViewById(R.id.backIv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scenicWordShowsTheFirstSpotFoundAndAnUnknownWordChangesNothing() throws Exception {
        FengJingActivity screen = open(R.id.entry_feng_jing, FengJingActivity.class);
        search(screen, screen.binding.inputEdit, "火星", R.id.confirmButton);
        // A condition that is never true makes this a fixed pause of 50 rounds, about half a
        // second, giving the unknown word's reply time to arrive. The name must still be empty
        // afterwards.
        waitFor(() -> false, 50);
        assertEquals("", text(screen.binding.nameText));

        search(screen, screen.binding.inputEdit, "杭州", R.id.confirmButton);
        // The known word is awaited on nameText. The intro is then checked only by its start, and
        // the image only for having a drawable.
        waitFor(() -> screen.binding.nameText.length() > 0, 1500);
        assertEquals("景区：西湖", text(screen.binding.nameText));
        assertEquals("省份：浙江", text(screen.binding.provinceText));
        assertEquals("城市：杭州", text(screen.binding.cityText));
        assertTrue(text(screen.binding.introText).startsWith("介绍：三面环山的湖泊"));
        assertNotNull(screen.binding.sceneryImage.getDrawable());

        screen.findViewById(R.id.backIv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dictionaryFillsTheEightFieldsOfTheCharacter() throws Exception {
        XinHuaDictionaryActivity screen = open(R.id.entry_xin_hua, XinHuaDictionaryActivity.class);
        search(screen, screen.binding.searchInput, "好", R.id.search_button);
        // xiangjieText is awaited before the eight fields are read. The two explanation fields
        // show their lists in bracketed, comma-separated form.
        waitFor(() -> screen.binding.xiangjieText.length() > 0, 1500);
        assertEquals("字：好", text(screen.binding.ziText));
        assertEquals("拼音：hao", text(screen.binding.pyText));
        assertEquals("五笔：VBG", text(screen.binding.wubiText));
        assertEquals("读音：hǎo", text(screen.binding.pinyinText));
        assertEquals("部首：女", text(screen.binding.bushouText));
        assertEquals("笔画：6", text(screen.binding.bihuaText));
        assertEquals("简解：[优点多的，使人满意的, 友爱，和睦, 容易]", text(screen.binding.jijieText));
        assertEquals("详解：[好人，好东西, 友好，和好, 好办，好懂]", text(screen.binding.xiangjieText));

        screen.findViewById(R.id.backIv).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void idiomChainListsIdiomsStartingWithTheLastCharacter() throws Exception {
        ChengYuActivity screen = open(R.id.entry_cheng_yu, ChengYuActivity.class);
        screen.findViewById(R.id.search_button).performClick();
        // An empty input shows its toast right away, so it is read straight after the click
        // without waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        RecyclerView list = screen.binding.idiomList;
        search(screen, screen.binding.searchInput, "一心一意", R.id.search_button);
        waitFor(() -> list.getChildCount() > 0, 1500);
        List<String> rows = new ArrayList<>();
        // Each list child is itself a TextView, so rows are read directly without flattening.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text((TextView) list.getChildAt(i)));
        }
        // The expected rows all start with the query's last character and must appear in this
        // order.
        assertEquals(Arrays.asList("意气风发", "意味深长", "意想不到"), rows);
        assertEquals(View.GONE, screen.binding.emptyText.getVisibility());

        search(screen, screen.binding.searchInput, "月明星稀", R.id.search_button);
        // A query with no results shows the empty text. The second, shorter wait gives the list
        // time to drop the old rows before the test asserts that none remain.
        waitFor(() -> screen.binding.emptyText.getVisibility() == View.VISIBLE, 1500);
        waitFor(() -> list.getChildCount() == 0, 100);
        assertEquals(0, list.getChildCount());
    }
}
