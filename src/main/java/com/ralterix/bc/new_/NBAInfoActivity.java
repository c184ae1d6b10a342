/*
 * Shows the NBA schedule. DataBindingUtil inflates the layout and returns its generated
 * NbaListBinding in one step, and the back view goes to FinishClickListener branch 3. The lookup's
 * result array is read into a list of NBAInfoBean days and posted to DispatchRunnable branch 23 on
 * the UI thread.
 */
package com.ralterix.bc.new_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.NBAInfoBean;

import java.util.ArrayList;

import app.dispatch.DispatchRunnable;
import app.http.Lookup;
import app.light.listeners.FinishClickListener;
import binding.NbaListBinding;

/**
 * NBA schedule: the reply's days, read as {@link NBAInfoBean}s, go to the schedule branch of
 * {@link DispatchRunnable}.
 */
public class NBAInfoActivity extends AppCompatActivity {

    /** The schedule lookup (the key is a placeholder). */
    public static final String URL = "http://apis.juhe.cn/fapig/nba/query?key=YOUR_NBA_API_KEY";

    public NbaListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nba_info);
        binding.titleBack.setOnClickListener(new FinishClickListener(this, 3));
        Lookup.get(this, URL, reply -> {
            // The TypeToken subclass keeps the element type that erasure drops from ArrayList, so
            // Gson builds NBAInfoBean objects rather than generic maps.
            ArrayList<NBAInfoBean> days = new Gson().fromJson(reply.getJSONArray("result").toString(),
                    new TypeToken<ArrayList<NBAInfoBean>>() { }.getType());
            runOnUiThread(new DispatchRunnable(this, days, 23));
        });
    }
}
