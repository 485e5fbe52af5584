/*
 * Lets the user pick a date in a dialog and writes it back to a TextView, and separately offers a
 * 24-hour time picker for an EditText. The constructor fixes the time of day paired with every
 * picked date: 00:00 for a start, 23:59 for an end. initDatePicker seeds the picker from
 * initialDate, and onDateChanged rebuilds selectedDate and the dialog title from the picker.
 * showDialog must run before onDateChanged or onTimeChanged, because those read the datePicker and
 * dialog fields it sets.
 */
package com.dranevex.assistant.myt.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dranevex.assistant.myt.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeSelector implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private AlertDialog dialog;
    private int hour;
    /**
     * The incoming text, expected to start with yyyy-MM-dd. When null or empty it is replaced with
     * today plus defaultTimeSuffix, and it is shown as the first dialog title.
     */
    private String initialDate;
    private int minute;
    /**
     * The picked date with the fixed hour and minute, as yyyy-MM-dd HH:mm:ss, rebuilt on every
     * date change.
     */
    private String selectedDate;
    private String defaultTimeSuffix;
    private Activity activity;

    public DateTimeSelector(Activity activity, String dateTimeStr, boolean isStart) {
        this.activity = activity;
        this.initialDate = dateTimeStr;
        if (isStart) {
            this.defaultTimeSuffix = " 00:00";
            this.hour = 0;
            this.minute = 0;
            return;
        }
        this.defaultTimeSuffix = " 23:59";
        this.hour = 23;
        this.minute = 59;
    }

    /**
     * Reads year, month and day from character positions 0-4, 5-7 and 8-10, so the text must begin
     * with yyyy-MM-dd. The month is shifted to Calendar's 0-based count, and the time comes from
     * hour and minute.
     */
    private Calendar parseDate(String date) {
        Calendar result = Calendar.getInstance();
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        result.set(Integer.valueOf(year.trim()).intValue(), Integer.valueOf(month.trim()).intValue() - 1, Integer.valueOf(day.trim()).intValue(), this.hour, this.minute);
        return result;
    }

    public AlertDialog showDialog(final TextView textView) {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.view_datepicker, (ViewGroup) null);
        this.datePicker = (DatePicker) dialogView.findViewById(R.id.view_datepicker);
        initDatePicker(this.datePicker);
        // The positive button writes the yyyy-MM-dd part of selectedDate as the text, and its
        // epoch millis, including the fixed time of day, as the view's tag.
        this.dialog = new AlertDialog.Builder(this.activity).setTitle(this.initialDate).setView(dialogView).setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                textView.setText(DateTimeSelector.this.selectedDate.substring(0, 10));
                textView.setTag(Long.valueOf(DateTimeUtils.parseDateTimeToMillis(DateTimeSelector.this.selectedDate)));
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        }).show();
        // Runs after dialog is assigned because onDateChanged sets its title. It also fills
        // selectedDate, so the positive button has a value even if the user never changes the
        // date.
        onDateChanged(null, 0, 0, 0);
        return this.dialog;
    }

    public void showTimePicker(Activity activity, final EditText editText) {
        Calendar now = Calendar.getInstance();
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            now.setTimeInMillis(System.currentTimeMillis());
        } else {
            // Only the hour and minute are read back, so the date part just has to parse; text
            // "08:30" becomes "0000-00-00 08:30:00".
            now.setTimeInMillis(DateTimeUtils.parseDateTimeToMillis("0000-00-00 " + text + ":00"));
        }
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
        int hour = now.get(11);
        int minute = now.get(12);
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour2, int minute2) {
                // Pads each part to two digits: 9 and 5 give "09:05", and 14 and 7 give "14:07".
                if (hour2 < 10 && minute2 < 10) {
                    editText.setText("0" + hour2 + ":0" + minute2);
                } else if (hour2 < 10) {
                    editText.setText("0" + hour2 + ":" + minute2);
                } else if (minute2 < 10) {
                    editText.setText(hour2 + ":0" + minute2);
                } else {
                    editText.setText(hour2 + ":" + minute2);
                }
            }
        }, hour, minute, true).show();
    }

    public void initDatePicker(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        if (this.initialDate == null || "".equals(this.initialDate)) {
            this.initialDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + this.defaultTimeSuffix;
        } else {
            calendar = parseDate(this.initialDate);
        }
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Passing this registers onDateChanged
        // as the change listener.
        datePicker.init(calendar.get(1), calendar.get(2), calendar.get(5), this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Ignores the callback arguments and reads the picker directly, which is why the other
        // callers pass zeros.
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(), this.hour, this.minute);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.selectedDate = sdf.format(calendar.getTime());
        this.dialog.setTitle(this.selectedDate.substring(0, 10));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // A time change only recomputes from the date picker, which keeps the fixed hour and
        // minute.
        onDateChanged(null, 0, 0, 0);
    }
}
