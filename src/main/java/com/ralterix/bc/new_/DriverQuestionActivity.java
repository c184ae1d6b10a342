/*
 * Shows the driving-test question bank. onCreate wraps the question list in a
 * DriverQuestionBinding, sets the title and starts one lookup. The reply is read into a DriverBean
 * and handed to DispatchRunnable2 branch 20 on the UI thread. The back arrow goes through
 * ClickHandler branch 10 rather than a plain finish.
 */
package com.ralterix.bc.new_;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.DriverBean;

import app.camera.DispatchRunnable2;
import app.http.Lookup;
import app.listeners.ClickHandler;
import binding.DriverQuestionBinding;

/**
 * Driving-test questions (subject 1, small cars): the reply, read as a {@link DriverBean}, goes to
 * the question-card branch of {@link DispatchRunnable2}.
 */
public class DriverQuestionActivity extends AppCompatActivity {

    public static final int CODE = 0;
    /** The question lookup (the key is a placeholder). */
    public static final String URL = "http://v.juhe.cn/jztk/query?subject=1&model=c1&key=YOUR_JZTK_API_KEY";

    public DriverQuestionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_question);
        binding = new DriverQuestionBinding(findViewById(R.id.question_list));
        ((TextView) findViewById(R.id.title_tv)).setText("驾考题库");
        findViewById(R.id.backIv).setOnClickListener(new ClickHandler(this, 10));
        // The reply is parsed inside the callback, on whichever thread Lookup calls it from. Only
        // the view work is posted with runOnUiThread, which runs it at once when the caller is
        // already on the UI thread.
        Lookup.get(this, URL, reply -> {
            DriverBean questions = new Gson().fromJson(reply.toString(), DriverBean.class);
            runOnUiThread(new DispatchRunnable2(this, questions, 20));
        });
    }
}
