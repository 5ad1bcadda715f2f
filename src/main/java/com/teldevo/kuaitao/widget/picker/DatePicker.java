package com.teldevo.kuaitao.widget.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择框：DatePicker(activity)选年、月、日；DatePicker(activity, 标题)选时、分。
 * 月、日、时、分都是两位数字，如"03"。
 */
public class DatePicker extends WheelPicker {

    private static final int MODE_YEAR_MONTH_DAY = 0;
    private static final int MODE_HOUR_MINUTE = 1;

    private final int mode;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0;
    private final int endHour = 23, endMinute = 59;
    /**
     * Only the fields of the current mode are used; the other mode's fields stay 0.
     */
    private int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    private boolean resetWhileWheel = true;

    private WheelView yearView, monthView, dayView, hourView, minuteView;
    private OnYearMonthDayPickListener onYearMonthDayPickListener;
    private OnHourMinutePickListener onHourMinutePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        mode = MODE_YEAR_MONTH_DAY;
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public DatePicker(Activity activity, String title) {
        super(activity);
        mode = MODE_HOUR_MINUTE;
        Calendar calendar = Calendar.getInstance();
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        selectedMinute = calendar.get(Calendar.MINUTE);
        setTitleText(title);
    }

    /**
     * Read only when the wheels are built on the first show(), so later calls don't change a
     * picker already shown.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /**
     * Values outside the range are clamped when the wheels are built, not here.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * Only the start can be moved; the end is fixed at 23:59.
     */
    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setSelectedItemHourAndMinute(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    /**
     * true：滚动年（时）后月、日（分）回到第一项；false：保持原来选的值
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onYearMonthDayPickListener = listener;
    }

    /**
     * Overloaded by listener type; which listener fires depends on the constructor's mode, not on
     * which setter was called.
     */
    public void setOnDatePickListener(OnHourMinutePickListener listener) {
        onHourMinutePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    public String getSelectedHour() {
        return twoDigits(selectedHour);
    }

    public String getSelectedMinute() {
        return twoDigits(selectedMinute);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        if (mode == MODE_YEAR_MONTH_DAY) {
            yearView = createWheel();
            monthView = createWheel();
            dayView = createWheel();
            layout.addView(yearView, wheelParams());
            layout.addView(createLabel("年"));
            layout.addView(monthView, wheelParams());
            layout.addView(createLabel("月"));
            layout.addView(dayView, wheelParams());
            layout.addView(createLabel("日"));
            // Clamp first so the index stays inside the list: 2060 with the default range becomes
            // 2050, index 80.
            selectedYear = clamp(selectedYear, startYear, endYear);
            yearView.setItems(range(startYear, endYear, false), selectedYear - startYear);
            // false keeps the preset month and day, clamped into the range, instead of jumping to
            // the first item.
            refreshMonths(false);
            yearView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Years step by 1 from startYear, so the index maps straight to the year.
                    selectedYear = startYear + index;
                    refreshMonths(resetWhileWheel);
                    if (onWheelListener != null) {
                        onWheelListener.onYearWheeled(index, getSelectedYear());
                    }
                }
            });
            monthView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // The month list may not start at 01 (boundary years), so the text is parsed
                    // rather than using index + 1.
                    selectedMonth = Integer.parseInt(monthView.getItems().get(index));
                    // Days depend on the month, so they are rebuilt after every month change.
                    refreshDays(resetWhileWheel);
                    if (onWheelListener != null) {
                        onWheelListener.onMonthWheeled(index, getSelectedMonth());
                    }
                }
            });
            dayView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    selectedDay = Integer.parseInt(dayView.getItems().get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onDayWheeled(index, getSelectedDay());
                    }
                }
            });
        } else {
            hourView = createWheel();
            minuteView = createWheel();
            layout.addView(hourView, wheelParams());
            layout.addView(createLabel("时"));
            layout.addView(minuteView, wheelParams());
            layout.addView(createLabel("分"));
            selectedHour = clamp(selectedHour, startHour, endHour);
            hourView.setItems(range(startHour, endHour, true), selectedHour - startHour);
            refreshMinutes(false);
            hourView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Hours step by 1 from startHour, so the index maps straight to the hour.
                    selectedHour = startHour + index;
                    refreshMinutes(resetWhileWheel);
                    if (onWheelListener != null) {
                        onWheelListener.onHourWheeled(index, getSelectedHour());
                    }
                }
            });
            minuteView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                @Override
                public void onSelected(int index) {
                    // Minutes may start at startMinute, so the text is parsed rather than using
                    // the index.
                    selectedMinute = Integer.parseInt(minuteView.getItems().get(index));
                    if (onWheelListener != null) {
                        onWheelListener.onMinuteWheeled(index, getSelectedMinute());
                    }
                }
            });
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Reports the fields updated by the wheel listeners and refresh methods, not values read
        // back from the wheels.
        if (mode == MODE_YEAR_MONTH_DAY) {
            if (onYearMonthDayPickListener != null) {
                onYearMonthDayPickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
            }
        } else if (onHourMinutePickListener != null) {
            onHourMinutePickListener.onDatePicked(getSelectedHour(), getSelectedMinute());
        }
    }

    private void refreshMonths(boolean reset) {
        // Month bounds narrow only in the boundary years: with a start of 2020-05-10, the year
        // 2020 offers months 05 to 12.
        int first = selectedYear == startYear ? startMonth : 1;
        int last = selectedYear == endYear ? endMonth : 12;
        selectedMonth = reset ? first : clamp(selectedMonth, first, last);
        monthView.setItems(range(first, last, true), selectedMonth - first);
        // The day list depends on the month just chosen, so it must be rebuilt after it.
        refreshDays(reset);
    }

    private void refreshDays(boolean reset) {
        // startDay applies only in the start year and month; every other month starts at 1.
        int first = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        // The month length caps endDay: an end of Feb 31 in 2024 gives 29 as the last day.
        int last = selectedYear == endYear && selectedMonth == endMonth
                ? Math.min(endDay, daysOfMonth(selectedYear, selectedMonth)) : daysOfMonth(selectedYear, selectedMonth);
        selectedDay = reset ? first : clamp(selectedDay, first, last);
        dayView.setItems(range(first, last, true), selectedDay - first);
    }

    private void refreshMinutes(boolean reset) {
        // startMinute applies only in the start hour; the other hours start at 0.
        int first = selectedHour == startHour ? startMinute : 0;
        int last = selectedHour == endHour ? endMinute : 59;
        selectedMinute = reset ? first : clamp(selectedMinute, first, last);
        minuteView.setItems(range(first, last, true), selectedMinute - first);
    }

    private static int daysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only year, month and day decide the result.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Takes leap years into account: February 2024 gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Both ends are inclusive; if from > to the list is empty.
     */
    private static List<String> range(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits ? twoDigits(i) : String.valueOf(i));
        }
        return list;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String twoDigits(int value) {
        // A fixed locale keeps the formatted digits the same whatever the device locale is.
        return String.format(Locale.CHINA, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnHourMinutePickListener {
        void onDatePicked(String hour, String minute);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);
    }
}
