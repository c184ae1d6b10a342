/*
 * Builds the page that lists the light tools, SOS and two bundled HTML pages, and wires a click
 * listener to each entry row. onCreateView inflates the layout, stores each row and the SOS image
 * and text in public fields, and passes this fragment to every listener. Three listener classes
 * each serve two rows, told apart by mode 0 or 1. The traffic sign and solar term rows both open
 * EatActivity, each with a different page. LightClickListener reads the SOS fields, and
 * onDestroyView stops the SOS that it starts.
 */
package app.zodiac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.utils.TorchHelper;

/**
 * Page listing the light tools and the traffic sign and solar term pages.
 */
public class ClassifyFragment extends androidx.fragment.app.Fragment {

    /**
     * Constant 0 that each listener here copies into a local variable at the start of its switch
     * branch.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * All view fields are set only in onCreateView and stay null before it runs; listeners use
     * them through the owner reference.
     */
    public View rootView;
    public LinearLayout sosLayout;
    public LinearLayout flashLampLayout;
    public LinearLayout alarmLampLayout;
    public LinearLayout screenLampLayout;
    public LinearLayout illuminationLayout;
    public LinearLayout cautionLampLayout;
    public LinearLayout jiaotongLayout;
    public LinearLayout jieqiLayout;
    public ImageView sosImage;
    public TextView sosText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        sosLayout = (LinearLayout) rootView.findViewById(R.id.sos_layout);
        sosImage = (ImageView) rootView.findViewById(R.id.sos_img);
        sosText = (TextView) rootView.findViewById(R.id.sos_tv);
        flashLampLayout = (LinearLayout) rootView.findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = (LinearLayout) rootView.findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = (LinearLayout) rootView.findViewById(R.id.screen_lamp_layout);
        illuminationLayout = (LinearLayout) rootView.findViewById(R.id.illumination_layout);
        cautionLampLayout = (LinearLayout) rootView.findViewById(R.id.caution_lamp_layout);
        jiaotongLayout = (LinearLayout) rootView.findViewById(R.id.jiaotong_layout);
        jieqiLayout = (LinearLayout) rootView.findViewById(R.id.jieqi_layout);


        // Mode picks the target within a listener class. For example, LightClickListener with 0
        // highlights SOS, while with 1 on the screen lamp row it opens ScreenLightActivity.
        sosLayout.setOnClickListener(new LightClickListener(ClassifyFragment.this, 0));
        flashLampLayout.setOnClickListener(new LightPageClickListener(ClassifyFragment.this, 0));
        alarmLampLayout.setOnClickListener(new LampClickListener(ClassifyFragment.this, 0));
        screenLampLayout.setOnClickListener(new LightClickListener(ClassifyFragment.this, 1));
        illuminationLayout.setOnClickListener(new LightPageClickListener(ClassifyFragment.this, 1));
        cautionLampLayout.setOnClickListener(new LampClickListener(ClassifyFragment.this, 1));
        // These two listeners take no mode; each opens EatActivity with its own page.
        jiaotongLayout.setOnClickListener(new TrafficSignClickListener(ClassifyFragment.this));
        jieqiLayout.setOnClickListener(new SolarTermClickListener(ClassifyFragment.this));
        return this.rootView;
    }

    /**
     * The SOS flashing stops with the page.
     */
    @Override
    public void onDestroyView() {
        // super runs first, and getContext is still available because the fragment is not yet
        // detached at this point.
        super.onDestroyView();
        // Pairs with the TorchHelper.startSos call made by the SOS row's listener.
        TorchHelper.stopSos(getContext());
    }
}
