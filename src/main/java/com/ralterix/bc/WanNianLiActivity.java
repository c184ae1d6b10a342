/*
 * Shows today's perpetual-calendar entry: onCreate formats today's date and puts it in the title
 * and the request. On reply, it parses result.data into a WanNianLi inside the callback and hands
 * it with this activity to DispatchRunnable on the UI thread.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.WanNianLi;

import java.util.Calendar;

import app.click.ClickDispatcher;
import app.dispatch.DispatchRunnable;
import app.http.Lookup;
import binding.WanNianLiBinding;

/**
 * Perpetual calendar of today: the reply's day, read as a {@link WanNianLi}, goes to the calendar
 * branch of {@link DispatchRunnable}.
 */
public class WanNianLiActivity extends AppCompatActivity {

    /** The calendar lookup (the key is a placeholder); the date ("yyyy-M-d") follows. */
    public static final String URL = "http://v.juhe.cn/calendar/day?key=YOUR_CALENDAR_API_KEY&date=";

    public WanNianLiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wan_nian_li);
        binding = new WanNianLiBinding(findViewById(R.id.holiday_view), findViewById(R.id.desc_view),
                findViewById(R.id.avoid_text), findViewById(R.id.animals_year_text), findViewById(R.id.desc_text),
                findViewById(R.id.weekday_text), findViewById(R.id.suit_text), findViewById(R.id.lunar_text));
        // Uses the device's default time zone, so "today" is the local day.
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, and nothing is zero-padded: month index 2
        // and day 5 give "-3-5" after the year.
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        ((TextView) findViewById(R.id.title_tv)).setText("万年历 " + date);
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher(this, 28));
        Lookup.get(this, URL + date, reply -> {
            // Gson maps the JSON text of result.data onto WanNianLi's fields; parsing here inside
            // the callback means only the finished object is posted.
            WanNianLi day = new Gson().fromJson(reply.getJSONObject("result").getJSONObject("data").toString(), WanNianLi.class);
            runOnUiThread(new DispatchRunnable(day, this, 21));
        });
    }
}
