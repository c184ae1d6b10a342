/*
 * Lists the zodiac animals: it fills a recycler view, found through a small binding, with an
 * adapter over the names in NAMES, and gives back to a shared listener.
 */
package com.ralterix.bc;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiashixing.wfyidong.R;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.ZodiacAdapter;
import app.click.ClickDispatcher2;
import binding.ListWithTitleBinding;
import binding.TitleBarBinding;

/**
 * The twelve Chinese zodiac animals, in the order of {@link ZodiacAdapter}'s pictures; a tap opens
 * the animal's details.
 */
public class ChineseZodiacActivity extends AppCompatActivity {

    public static final String[] NAMES = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    public ListWithTitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_zodiac);
        // The title bar is an included layout, bound separately and then held together with the
        // root and the list.
        binding = new ListWithTitleBinding(findViewById(R.id.zodiac_root),
                TitleBarBinding.bind(findViewById(R.id.title_include)), findViewById(R.id.zodiac_list));
        ((TextView) findViewById(R.id.title_tv)).setText("十二生肖");
        findViewById(R.id.backIv).setOnClickListener(new ClickDispatcher2(this, 18));
        // Arrays.asList is fixed-size and backed by NAMES, so the copy gives the adapter a list of
        // its own whose changes can't write into the array.
        binding.recyclerView.setAdapter(new ZodiacAdapter(this, new ArrayList<>(Arrays.asList(NAMES))));
    }
}
