/*
 * Sets up the birth date and hour screen: two text views go into a ShengChenViews, the date and
 * hour buttons are handed to shared click listeners, and the query and back buttons go to
 * NavigationClickListener with 1 and 0.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import app.click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.listeners.NavigationClickListener;
import binding.ShengChenViews;

/**
 * Birth date and hour: the pickers keep the chosen date ("yyyy-MM-dd") and hour, and the query
 * opens {@link ShengChenDetailActivity} with them.
 */
public class ShengChenActivity extends AppCompatActivity {

    public static final int CLASS_ID = 0;

    /**
     * These five public fields are null until something outside this class sets them, because
     * onCreate never writes them.
     */
    public String currDate;
    public String currMonth;
    public String currDay;
    public String currHour;
    public String currMinute;
    public ShengChenViews binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_chen);
        binding = new ShengChenViews(findViewById(R.id.date_text), findViewById(R.id.hour_text));
        ((TextView) findViewById(R.id.title_tv)).setText("生辰八字");
        findViewById(R.id.date_button).setOnClickListener(new ClickDispatcher(this, 27));
        findViewById(R.id.hour_button).setOnClickListener(new ClickDispatcher2(this, 22));
        // Query and back share one listener class and differ only in the number they are given.
        findViewById(R.id.query_button).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.backIv).setOnClickListener(new NavigationClickListener(this, 0));
    }
}
