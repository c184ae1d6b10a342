/*
 * Shows a birth date in the Chinese calendar: onCreate binds twenty text views, builds the query
 * from the DATE and HOUR extras and starts the request; the reply's "result" object is handed with
 * this activity to DispatchRunnable on the UI thread.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.camera.DispatchRunnable;
import app.click.ClickDispatcher2;
import app.http.Lookup;
import binding.ShengChenDetailBinding;

/**
 * The birth date (extra "DATE", "yyyy-MM-dd") and hour (extra "HOUR") in the Chinese calendar: the
 * reply's result goes to the birth-detail branch of {@link DispatchRunnable}.
 */
public class ShengChenDetailActivity extends AppCompatActivity {

    /** The birth-date lookup (the key is a placeholder); date and hour follow. */
    public static final String URL = "http://apis.juhe.cn/birthEight/query?key=YOUR_BIRTH_API_KEY";

    public ShengChenDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_chen_detail);
        // Built before the request starts, so the binding is in place whenever the reply arrives.
        binding = new ShengChenDetailBinding(findViewById(R.id.lunar_year_text), findViewById(R.id.lunar_month_text),
                findViewById(R.id.lunar_day_text), findViewById(R.id.animal_text), findViewById(R.id.lunar_month_cn_text),
                findViewById(R.id.lunar_day_cn_text), findViewById(R.id.solar_year_text), findViewById(R.id.solar_month_text),
                findViewById(R.id.solar_day_text), findViewById(R.id.gan_zhi_year_text), findViewById(R.id.gan_zhi_month_text),
                findViewById(R.id.gan_zhi_day_text), findViewById(R.id.leap_text), findViewById(R.id.week_text),
                findViewById(R.id.term_text), findViewById(R.id.astro_text), findViewById(R.id.shu_text),
                findViewById(R.id.eight_text), findViewById(R.id.lose_text), findViewById(R.id.five_text));
        ((TextView) findViewById(R.id.title_tv)).setText("生辰详情");
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 23));
        // URL already holds its first parameter, so both of these begin with "&". With DATE d and
        // HOUR h the query is "&date=d&hour=h"; a missing extra gives the text "null", and values
        // are not URL-encoded.
        String query = "&date=" + getIntent().getStringExtra("DATE") + "&hour=" + getIntent().getStringExtra("HOUR");
        // This DispatchRunnable comes from app.camera, unlike the one WanNianLiActivity imports
        // from app.dispatch.
        Lookup.get(this, URL + query, reply -> runOnUiThread(new DispatchRunnable(reply.getJSONObject("result"), this, 14)));
    }
}
