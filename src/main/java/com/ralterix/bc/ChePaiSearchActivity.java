/*
 * Wires the plate lookup screen: it gathers the plate input and three result views into a binding,
 * then hands the search and back taps to shared listeners given this activity.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher2;
import app.click.MultiClickListener;
import binding.ChePaiSearchBinding;

/**
 * Licence-plate region lookup: "查询" looks up the typed plate (MultiClickListener 27) and shows its
 * prefix, province and city.
 */
public class ChePaiSearchActivity extends AppCompatActivity {

    public ChePaiSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_pai_search);
        // Built before any listener is attached, so this public field is already set by the time a
        // tap can arrive.
        binding = new ChePaiSearchBinding(findViewById(R.id.et_car_no), findViewById(R.id.car_prefix_text),
                findViewById(R.id.city_text), findViewById(R.id.province_text));
        ((TextView) findViewById(R.id.title_tv)).setText("车牌归属地");
        findViewById(R.id.search_button).setOnClickListener(new MultiClickListener(this, 27));
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 17));
    }
}
