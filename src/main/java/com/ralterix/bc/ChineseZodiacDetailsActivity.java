/*
 * Looks up one zodiac animal: onCreate binds fifteen detail views, appends the name from the KEY
 * extra to URL and starts the request at once; when the reply arrives, its "result" object is
 * handed with this activity to DispatchRunnable2 on the UI thread.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.camera.DispatchRunnable2;
import app.click.MultiClickListener;
import app.http.Lookup;
import binding.ZodiacDetailsBinding;

/**
 * Details of one Chinese zodiac animal (extra {@link #KEY} = its name): the reply's result goes to
 * the zodiac branch of {@link DispatchRunnable2}.
 */
public class ChineseZodiacDetailsActivity extends AppCompatActivity {

    public static final String KEY = "KEY";
    /** The zodiac lookup (the key is a placeholder); the animal's name follows. */
    public static final String URL = "http://apis.juhe.cn/fapig/shengxiao/query?key=YOUR_SHENGXIAO_API_KEY&keyword=";

    public ZodiacDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zodiac_details);
        // Built before the request goes out, so it is in place whenever the reply comes back.
        binding = new ZodiacDetailsBinding(findViewById(R.id.name_text), findViewById(R.id.years_text),
                findViewById(R.id.direction_text), findViewById(R.id.color_text), findViewById(R.id.number_text),
                findViewById(R.id.flower_text), findViewById(R.id.fortune_text), findViewById(R.id.career_text),
                findViewById(R.id.love_text), findViewById(R.id.personality_text), findViewById(R.id.strengths_text),
                findViewById(R.id.weaknesses_text), findViewById(R.id.behavior_text), findViewById(R.id.age_title_text),
                findViewById(R.id.age_list));
        ((TextView) findViewById(R.id.title_tv)).setText("生肖详情");
        findViewById(R.id.backIv).setOnClickListener(new MultiClickListener(this, 28));
        // The name is appended as is, without URL encoding, and a missing extra becomes the text
        // "null"; views are touched only inside runOnUiThread, whatever thread runs the callback.
        Lookup.get(this, URL + getIntent().getStringExtra(KEY),
                reply -> runOnUiThread(new DispatchRunnable2(reply.getJSONObject("result"), this, 16)));
    }
}
