package app.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TimePicker;

import binding.ShengChenViews;

import com.ralterix.bc.ShengChenActivity;

import ma.l_2;

public final class TimePickerListener implements DialogInterface.OnClickListener {
    public final ShengChenActivity activity;
    public final TimePicker timePicker;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShengChenActivity owner = this.activity;
        TimePicker picker = this.timePicker;
        int classId = ShengChenActivity.CLASS_ID;
        l_2.s(owner, "this$0");
        l_2.s(picker, "$timePicker");
        // Hour (0 to 23) and minute are stored without padding, so 9 stays "9".
        owner.currHour = String.valueOf(picker.getHour());
        owner.currMinute = String.valueOf(picker.getMinute());
        Log.d("pppppp", l_2.m0("currHour>>", owner.currHour));
        Log.d("pppppp", l_2.m0("currMinute>>", owner.currMinute));
        ShengChenViews shengChenViews = owner.binding;
        l_2.p(shengChenViews);
        // Only the hour is shown. currHour is what NavigationClickListener sends as "HOUR".
        shengChenViews.hourText.setText(owner.currHour);
        // Closes the dialog after the values are stored.
        dialog.cancel();
    }

    public TimePickerListener(ShengChenActivity activity, TimePicker timePicker) {
        this.activity = activity;
        this.timePicker = timePicker;
    }
}
