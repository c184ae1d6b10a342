/*
 * Shows one quote. onCreate builds a ProfileBinding that holds only the root, the title bar and
 * the quote view, then sets the title. It fetches the quote and posts the quote's text to
 * DispatchRunnable branch 16 on the UI thread, and back closes the screen.
 */
package com.ralterix.bc.new_;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.camera.DispatchRunnable;
import app.http.Lookup;
import binding.ProfileBinding;
import binding.TitleBarBinding;

/**
 * Quote of the day: the reply's text goes to the quote branch of {@link DispatchRunnable}, which
 * shows it in the binding's nameText.
 */
public class JiTangActivity extends AppCompatActivity {

    /** The quote lookup (the key is a placeholder). */
    public static final String URL = "http://apis.juhe.cn/fapig/soup/query?key=YOUR_SOUP_API_KEY";

    public ProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_tang);
        // The screen has the title bar and the quote only; the binding's other views stay empty.
        binding = new ProfileBinding(findViewById(R.id.ji_tang_root), null, null, null,
                TitleBarBinding.bind(findViewById(R.id.title_include)), null, null, null, null,
                findViewById(R.id.quote_text), null, null, null, null);
        ((TextView) findViewById(R.id.title_tv)).setText("心灵鸡汤");
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        // Only the string from result.text crosses to the UI thread. If the reply lacks that
        // object or field, the getter fails inside the callback before anything is posted.
        Lookup.get(this, URL, reply -> runOnUiThread(
                new DispatchRunnable(this, reply.getJSONObject("result").getString("text"), 16)));
    }
}
