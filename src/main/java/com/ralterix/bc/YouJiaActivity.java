/*
 * Shows today's oil prices: onCreate binds the price list and requests the prices at once, handing
 * the whole reply with this activity to DispatchRunnable2 on the UI thread.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.camera.DispatchRunnable2;
import app.http.Lookup;
import app.listeners.ClickHandler;
import binding.YouJiaBinding;

/**
 * Today's oil prices: the lookup's reply goes to the oil-price branch of {@link DispatchRunnable2}.
 */
public class YouJiaActivity extends AppCompatActivity {

    public static final int CODE = 0;
    /** The oil-price lookup (the key is a placeholder). */
    public static final String URL = "http://apis.juhe.cn/gnyj/query?key=YOUR_OIL_API_KEY";

    public YouJiaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_jia);
        // Built before the request so the list exists when the reply arrives.
        binding = new YouJiaBinding(findViewById(R.id.price_list));
        ((TextView) findViewById(R.id.title_tv)).setText("今日油价");
        findViewById(R.id.backIv).setOnClickListener(new ClickHandler(this, 2));
        // The whole reply goes through here, while ChineseZodiacDetailsActivity passes
        // DispatchRunnable2 only its "result" object.
        Lookup.get(this, URL, reply -> runOnUiThread(new DispatchRunnable2(reply, this, 18)));
    }
}
