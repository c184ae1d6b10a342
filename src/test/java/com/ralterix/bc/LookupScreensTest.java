/*
 * Robolectric tests that open lookup screens from the hub, wait on the main looper for their
 * replies, and check the texts those screens show. Each test builds a fresh hub and clicks an
 * entry; started then builds the target activity from the exact intent that click queued, so any
 * extras on it reach the screen. Replies come asynchronously, so await alternates short sleeps
 * with idling the main looper until a condition holds. texts flattens a list row into its visible
 * strings so whole rows can be compared. Most tests end by pressing the screen's back view and
 * checking that it finishes.
 */
package com.ralterix.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.largeread.adapter.XingAdapter;
import com.ralterix.bc.new_.DriverQuestionActivity;
import com.ralterix.bc.new_.JiTangActivity;
import com.ralterix.bc.new_.NBAInfoActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.zodiac.ZodiacFragment;
import model.ZodiacItem;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once before the first test of the class, so every lookup below comes after
        // StandInServer.start has returned.
        StandInServer.start();
    }

    /** Starts the screen a hub entry (or a screen's click) opened, as the app does. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is asserted first, so a wrong target fails on a name mismatch before anything
        // is built. Passing the intent to buildActivity hands its extras to the new screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(int entry, Class<T> screen) {
        // A new hub is built on every call, so each test starts with an empty started-activity
        // queue.
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(entry).performClick();
        return started(hub, screen);
    }

    /** Runs the main looper until the lookup's reply has been shown. */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        // The loop runs at most 1500 rounds of a 10 ms sleep, about 15 s plus idle time. Sleeping
        // lets work on other threads progress, and idling runs whatever it posted to the main
        // looper, such as the view update the condition reads.
        for (int i = 0; i < 1500 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a timeout fails here instead of
        // letting the test read empty views.
        assertTrue(shown.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only visible TextViews are collected, so hidden labels never shift the positions the
        // tests index into. The order is depth first, with a parent before its children.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop condition, so a plain view runs zero rounds.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> firstRow(RecyclerView list) throws InterruptedException {
        // Waits until the adapter has bound at least one row, then flattens only the first child,
        // which is the top row after layout.
        await(() -> list.getChildCount() > 0);
        return texts(list.getChildAt(0));
    }

    private static void confirm(AlertDialog dialog) {
        // Idling after the click runs anything the positive button posted, so the screen's text is
        // updated before the dialog's state is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static void back(Activity screen, int backId) {
        screen.findViewById(backId).performClick();
        // isFinishing turns true as soon as finish has been called, so the check holds without
        // moving the activity on to destroyed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oilPricesListEachRegionWithItsFourPrices() throws Exception {
        YouJiaActivity screen = open(R.id.tools_shortcut_1, YouJiaActivity.class);
        // Each row flattens to a city label followed by four price labels, and the adapter must
        // hold six rows in all.
        assertEquals(List.of("城市:北京", "92#:7.62", "95#:8.11", "98#:9.61", "h0#:7.32"), firstRow(screen.binding.priceList));
        assertEquals(6, screen.binding.priceList.getAdapter().getItemCount());
        back(screen, R.id.backIv);
    }

    @Test
    public void nbaScheduleListsDaysWithTheirGamesAndStatusWords() throws Exception {
        NBAInfoActivity screen = open(R.id.entry_nba, NBAInfoActivity.class);
        List<String> yesterday = firstRow(screen.binding.nbaList);
        // The expected header is built from yesterday in the Asia/Shanghai zone, whatever zone the
        // test machine uses.
        LocalDate day = LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(1);
        assertTrue(yesterday.get(0), yesterday.get(0).startsWith(day.getMonthValue() + "月" + day.getDayOfMonth() + "日:星期"));
        // One day-header text plus 3 games of 6 texts each gives 19 visible texts in the first day
        // row.
        assertEquals(1 + 3 * 6, yesterday.size());
        // The row's texts serve as the failure message, so a missing status word shows what was
        // there instead.
        assertTrue(yesterday.toString(), yesterday.contains("完赛") || yesterday.contains("延期"));
        // There are three day rows in all, and the first is yesterday.
        assertEquals(3, screen.binding.nbaList.getAdapter().getItemCount());
        back(screen, R.id.title_back);
    }

    @Test
    public void drivingTestCardsShowQuestionOptionsAnswerAndExplanation() throws Exception {
        DriverQuestionActivity screen = open(R.id.tools_panel_3, DriverQuestionActivity.class);
        // A card flattens in order to the question, four options, the answer line and the
        // explanation, so subList(1, 6) covers the options plus the answer.
        List<String> card = firstRow(screen.binding.questionList);
        assertEquals("1、驾驶机动车在高速公路上行驶，最高车速不得超过每小时多少公里？", card.get(0));
        assertEquals(List.of("A. 100公里", "B. 110公里", "C. 120公里", "D. 130公里", "正确答案：C"), card.subList(1, 6));
        assertEquals("解析说明：高速公路上小型载客汽车的最高车速为每小时120公里。", card.get(6));
        back(screen, R.id.backIv);
    }

    @Test
    public void zodiacListOpensAnAnimalsDetailsWithItsAgeTable() throws Exception {
        ChineseZodiacActivity list = open(R.id.entry_chinese_zodiac, ChineseZodiacActivity.class);
        assertEquals(12, list.binding.recyclerView.getAdapter().getItemCount());
        // This call only waits until the first row is bound before its rootCl view is clicked; its
        // texts are not used.
        firstRow(list.binding.recyclerView);
        list.binding.recyclerView.getChildAt(0).findViewById(R.id.rootCl).performClick();
        // The details screen is built from the intent the row click queued, so whatever that click
        // put on it reaches the screen.
        ChineseZodiacDetailsActivity details = started(list, ChineseZodiacDetailsActivity.class);
        await(() -> text(details, R.id.name_text).length() > 0);
        assertEquals("生肖名称:鼠", text(details, R.id.name_text));
        assertTrue(text(details, R.id.years_text).contains("1984、1996"));
        int thisYear = LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear();
        List<String> age = firstRow(details.binding.ageList);
        // The first text is the age label followed by a birth year, and removing the label leaves
        // that year. For example, if thisYear is 40 more than born, the row must read 40 and then
        // 41.
        int born = Integer.parseInt(age.get(0).substring("年龄".length()));
        assertEquals(List.of("年龄" + born, "实岁" + (thisYear - born), "虚岁" + (thisYear - born + 1)), age);
        back(details, R.id.backIv);
        back(list, R.id.backIv);
    }

    @Test
    public void anUnknownAnimalShowsTheReplysReason() throws Exception {
        // The details screen is built directly with the KEY extra, bypassing the list, to ask
        // about an animal the lookup does not know.
        Intent intent = new Intent().putExtra(ChineseZodiacDetailsActivity.KEY, "猫");
        Robolectric.buildActivity(ChineseZodiacDetailsActivity.class, intent).setup();
        // Waits for any toast to appear, then checks that its text is the expected reason.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("查询不到该生肖", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarShowsTodaysFields() throws Exception {
        WanNianLiActivity screen = open(R.id.entry_wan_nian_li, WanNianLiActivity.class);
        // The fields are filled only after the reply, so the test waits on the weekday text first.
        await(() -> text(screen, R.id.weekday_text).length() > 0);
        String[] week = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        // getDayOfWeek numbers Monday 1 and Sunday 7, so subtracting 1 indexes the week array,
        // which starts on Monday.
        assertEquals("星期：" + week[LocalDate.now().getDayOfWeek().getValue() - 1], text(screen, R.id.weekday_text));
        // This checks the shape only: one of ten stems and one of twelve branches before the year
        // word, then any month and day text. That way the test holds on any day.
        assertTrue(text(screen, R.id.lunar_text).matches("纪年：[甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥]年 .+月.+"));
        assertTrue(text(screen, R.id.animals_year_text).matches("属相：[鼠牛虎兔龙蛇马羊猴鸡狗猪]"));
        assertNotEquals("", text(screen, R.id.suit_text));
        back(screen, R.id.backIv);
    }

    @Test
    public void aPickedBirthDateAndHourShowTheirDetail() throws Exception {
        ShengChenActivity screen = open(R.id.tools_panel_1, ShengChenActivity.class);
        screen.findViewById(R.id.date_button).performClick();
        // The date button shows an AlertDialog holding the picker, and the latest dialog is taken
        // to be that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(1990, 4, 15);
        // DatePicker months are zero-based, so the month 4 set above appears as 05 in the date
        // text checked below.
        confirm(dialog);
        screen.findViewById(R.id.hour_button).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setHour(8);
        confirm(dialog);
        assertEquals("1990-05-15", text(screen, R.id.date_text));
        // The hour is shown without zero padding.
        assertEquals("8", text(screen, R.id.hour_text));

        screen.findViewById(R.id.query_button).performClick();
        // The query button's intent is built into the detail screen, so whatever the click put on
        // it reaches that screen.
        ShengChenDetailActivity detail = started(screen, ShengChenDetailActivity.class);
        // Only the astro text is awaited; the test relies on the other fields being set by the
        // time it appears.
        await(() -> text(detail, R.id.astro_text).length() > 0);
        assertEquals("公历年份：1990", text(detail, R.id.solar_year_text));
        assertEquals("农历月份：四月", text(detail, R.id.lunar_month_cn_text));
        assertEquals("农历日期：廿一", text(detail, R.id.lunar_day_cn_text));
        assertEquals("干支纪年：庚午", text(detail, R.id.gan_zhi_year_text));
        assertEquals("星座：金牛座", text(detail, R.id.astro_text));
        assertEquals("属：马", text(detail, R.id.shu_text));
        back(detail, R.id.backIv);
        back(screen, R.id.backIv);
    }

    @Test
    public void quoteScreenShowsTheDaysQuote() throws Exception {
        JiTangActivity screen = open(R.id.entry_ji_tang, JiTangActivity.class);
        // nameText is a TextView, and its length counts the characters shown.
        await(() -> screen.binding.nameText.length() > 0);
        assertTrue(screen.binding.nameText.getText().toString().endsWith("。"));
        back(screen, R.id.backIv);
    }

    @Test
    public void starSignTabShowsTwelveSignsOnceEachWithItsOwnIcon() {
        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.tab_zodiac).performClick();
        // The tab click leaves the zodiac page in the hub's fragment container.
        Fragment page = hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page instanceof ZodiacFragment);
        // the page's view is made again, as when it comes back from the back stack
        hub.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        hub.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        ZodiacFragment zodiac = (ZodiacFragment) page;
        // The adapter's items field is read directly, so the check does not depend on which rows
        // happen to be laid out.
        List<ZodiacItem> signs = ((XingAdapter) zodiac.binding.recycleview.getAdapter()).items;
        assertEquals(12, signs.size());
        // Collects the icon resource ids in a set; twelve distinct entries means no two signs
        // share an icon.
        HashSet<Integer> icons = new HashSet<>();
        for (ZodiacItem sign : signs) {
            icons.add(sign.iconRes);
        }
        assertEquals(12, icons.size());
        assertEquals("星座", zodiac.binding.titleInclude.titleTv.getText().toString());
        // The title bar inside this page keeps its back icon hidden.
        assertEquals(View.GONE, zodiac.binding.titleInclude.backIv.getVisibility());
    }

    @Test
    public void colourListOpensAndGoesBack() {
        ColorListActivity screen = open(R.id.entry_color_list, ColorListActivity.class);
        // Beyond the title, this test checks only that the screen opens from its entry and that
        // back finishes it.
        assertEquals("颜色表", text(screen, R.id.title_tv));
        back(screen, R.id.backIv);
    }
}
