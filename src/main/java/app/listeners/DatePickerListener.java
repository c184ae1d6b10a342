/*
 * Handles the confirm button of the date dialog. It reads the picker's date, stores it on the
 * activity as a zero-padded year-month-day string, and shows that string in the activity's date
 * text. The stored currDate is what the navigation listener later sends to the detail screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.DatePicker;

import binding.ShengChenViews;

import com.ralterix.bc.ShengChenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DialogInterface.OnClickListener {
    public final ShengChenActivity activity;
    public final DatePicker datePicker;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DatePicker picker = this.datePicker;
        ShengChenActivity owner = this.activity;
        int classId = ShengChenActivity.CLASS_ID;
        Intrinsics.checkNotNullParameter(picker, "$datePicker");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        int year = picker.getYear();
        // DatePicker months are zero-based, so January comes back as 0 and is stored as 1.
        int month = picker.getMonth() + 1;
        int day = picker.getDayOfMonth();
        owner.currMonth = String.valueOf(month);
        // Single digits are padded so every part has a fixed width; month 3 becomes "03", while 11
        // stays "11".
        if (owner.currMonth.length() < 2) {
            owner.currMonth = Intrinsics.stringPlus("0", owner.currMonth);
        }
        owner.currDay = String.valueOf(day);
        if (owner.currDay.length() < 2) {
            owner.currDay = Intrinsics.stringPlus("0", owner.currDay);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append('-');
        sb.append(owner.currMonth);
        sb.append('-');
        sb.append(owner.currDay);
        // For year Y, month 3 and day 5 this builds "Y-03-05".
        owner.currDate = sb.toString();
        Log.d("pppppp", Intrinsics.stringPlus("currDate>>", owner.currDate));
        ShengChenViews shengChenViews = owner.binding;
        // The month, day and date fields are already updated here, so if the binding is null this
        // throws after the activity's state has changed.
        Intrinsics.checkNotNull(shengChenViews);
        shengChenViews.dateText.setText(owner.currDate);
        // The dialog is closed only after the new date is shown.
        dialog.cancel();
    }

    public DatePickerListener(DatePicker datePicker, ShengChenActivity activity) {
        this.datePicker = datePicker;
        this.activity = activity;
    }
}
