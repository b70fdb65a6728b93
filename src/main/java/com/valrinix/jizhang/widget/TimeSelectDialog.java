/*
 * Lets the user pick either a year and month with two NumberPickers or a single day with a
 * DatePicker, depending on week. The choice is returned through selectTime when confirmed. Both
 * pickers are seeded from the constructor's year, month and day, but only the one for the current
 * mode is shown and read. Month mode always passes day 0 back, while week mode passes the picked
 * date with a 1-based month. Cancel closes without a callback.
 */
package com.valrinix.jizhang.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.valrinix.jizhang.R;

import java.util.Calendar;

/**
 * 时间选择：按月时选年、月；按周时选一天（所在周）
 */
public class TimeSelectDialog extends Dialog {
    private final int year, month, day;
    private final boolean week;
    private final DetailInterFace detailInterFace;

    public TimeSelectDialog(Activity activity, int year, int month, int day, boolean week, DetailInterFace detailInterFace) {
        super(activity);
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.detailInterFace = detailInterFace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_select);
        NumberPicker npYear = findViewById(R.id.np_year);
        NumberPicker npMonth = findViewById(R.id.np_month);
        DatePicker datePicker = findViewById(R.id.date_picker);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year range runs from ten years before the current year to one year after it.
        npYear.setMinValue(currentYear - 10);
        npYear.setMaxValue(currentYear + 1);
        npYear.setValue(year);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // month is 1-based in this dialog, while DatePicker takes a 0-based month, so the next
        // step subtracts 1.
        npMonth.setValue(month);
        // day 为 0 时取该月 1 号
        datePicker.updateDate(year, month - 1, day > 0 ? day : 1);
        findViewById(R.id.layout_month).setVisibility(week ? View.GONE : View.VISIBLE);
        datePicker.setVisibility(week ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (week) {
                // getMonth is 0-based, so +1 restores 1..12; picking the 5th of March gives (year,
                // 3, 5).
                detailInterFace.selectTime(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            } else {
                // Day 0 is the same value the constructor treats as no particular day.
                detailInterFace.selectTime(npYear.getValue(), npMonth.getValue(), 0);
            }
            dismiss();
        });
    }

    public interface DetailInterFace {
        void selectTime(int year, int month, int day);
    }
}
