/*
 * Lets the user set shop business hours either as all day (type "1") or as a morning and an
 * afternoon window (type "2"). initView reads the type and four times from the starting intent and
 * draws the matching state. Each of the four time rows opens an hour-minute picker, and the picked
 * time is written to both its field and its label and switches type to "2". Choosing all day
 * clears all four times. Save puts the type and times back under the same extra keys in a
 * RESULT_OK intent and finishes, so the starting activity receives them as its result.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.module.settting.presenter.CommodityInformationPresenter;
import com.teldevo.kuaitao.module.settting.view.CommodityInformationView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.widget.picker.ConvertUtils;
import com.teldevo.kuaitao.widget.picker.DatePicker;

public class ActCommodityInformation extends MvpActivity<CommodityInformationView, CommodityInformationPresenter> implements CommodityInformationView {

    ImageView iv_selected_setting_time;
    TextView tv_morning_start_time;
    TextView tv_morning_end_time;
    TextView tv_afternoon_start_time;
    TextView tv_afternoon_end_time;
    ImageView iv_selected_all_time;
    TextView btn_save;
    LinearLayout llt_setting_morning_time_show;
    LinearLayout llt_setting_afternoon_time_show;
    LinearLayout llt_selected_setting_time;
    LinearLayout llt_selected_all_time;
    RelativeLayout rlt_select_morning_start_time;
    RelativeLayout rlt_select_morning_end_time;
    RelativeLayout rlt_select_afternoon_start_time;
    RelativeLayout rlt_select_afternoon_end_time;

    /**
     * Compared only against "1" in setSelectedView; every other value draws the specified-time
     * state.
     */
    private String type;    // 1为全天，2为指定时间
    /**
     * Times are kept as hour:minute text, e.g. "08:30"; an empty string means unset and makes the
     * picker open at 0:00.
     */
    private String morningStartTime;
    private String morningEndTime;
    private String afternoonStartTime;
    private String afternoonEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_commodity_information, "店铺信息");


        initListener();
        initView();
    }

    private void initView() {
        // Each extra is read under the same key the save branch writes, so a caller can pass the
        // last result straight back in.
        type = getIntent().getStringExtra("type");
        morningStartTime = getIntent().getStringExtra("morningStartTime");
        morningEndTime = getIntent().getStringExtra("morningEndTime");
        afternoonStartTime = getIntent().getStringExtra("afternoonStartTime");
        afternoonEndTime = getIntent().getStringExtra("afternoonEndTime");

//        设置选中的项
        setSelectedView(type);
    }

    private void setSelectedView(String type) {
        // INVISIBLE rather than GONE keeps the time rows' space in the layout, so the screen does
        // not shift when switching modes.
        if(type.equals("1")) {
            iv_selected_setting_time.setVisibility(View.GONE);
            llt_setting_morning_time_show.setVisibility(View.INVISIBLE);
            llt_setting_afternoon_time_show.setVisibility(View.INVISIBLE);

            iv_selected_all_time.setVisibility(View.VISIBLE);
        }else {
            iv_selected_setting_time.setVisibility(View.VISIBLE);
            iv_selected_all_time.setVisibility(View.GONE);

            llt_setting_morning_time_show.setVisibility(View.VISIBLE);
            llt_setting_afternoon_time_show.setVisibility(View.VISIBLE);

            // Labels get the stored strings in the content colour; a null or empty time shows as
            // blank text.
            tv_morning_start_time.setText(morningStartTime);
            tv_morning_start_time.setTextColor(getResources().getColor(R.color.content_black));
            tv_morning_end_time.setText(morningEndTime);
            tv_morning_end_time.setTextColor(getResources().getColor(R.color.content_black));
            tv_afternoon_start_time.setText(afternoonStartTime);
            tv_afternoon_start_time.setTextColor(getResources().getColor(R.color.content_black));
            tv_afternoon_end_time.setText(afternoonEndTime);
            tv_afternoon_end_time.setTextColor(getResources().getColor(R.color.content_black));
        }
    }

    private void initListener() {

    }

    @Override
    protected CommodityInformationPresenter createPresenter() {
        return new CommodityInformationPresenter();
    }

    /**
     * Dispatches taps on the four time rows, the two mode rows and save by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_select_morning_start_time:
//                选择上午开始时间
                showMorningStartDialog();
                break;
            case R.id.rlt_select_morning_end_time:
//                选择上午结束时间
                showMorningEndDialog();
                break;
            case R.id.rlt_select_afternoon_start_time:
//                选择下午开始时间
                showAfternoonStartDialog();
                break;
            case R.id.rlt_select_afternoon_end_time:
//                选择下午结束时间
                showAfternoonEndDialog();
                break;
            // Only redraws the specified-time state; type keeps its old value until a time is
            // picked, so saving right after this tap returns the previous type.
            case R.id.llt_selected_setting_time:
                setSelectedView("2");
                break;
            case R.id.llt_selected_all_time:
                // With the times cleared, save returns empty strings for all four, and a later
                // switch back shows blank labels and pickers opening at 0:00.
                morningStartTime = "";
                morningEndTime = "";
                afternoonStartTime = "";
                afternoonEndTime = "";
                type = "1";
                setSelectedView("1");
                break;
            case R.id.btn_save:
                // The keys must match those read in initView and by the activity that reads this
                // result.
                Intent intent = new Intent();
                intent.putExtra("type",type);
                intent.putExtra("morningStartTime",morningStartTime);
                intent.putExtra("morningEndTime",morningEndTime);
                intent.putExtra("afternoonStartTime",afternoonStartTime);
                intent.putExtra("afternoonEndTime",afternoonEndTime);
                setResult(RESULT_OK,intent);
                // finish() follows setResult, so the result is delivered when this screen closes.
                finish();
                break;
        }
    }

    private void showMorningStartDialog() {
        int startHour = 0,startMinute = 0;
        if (morningStartTime != null && !morningStartTime.equals("")) {
            // Splits at the first colon: "08:30" has ':' at index 2, giving hour 8 from "08" and
            // minute 30 from "30". A non-empty value without a colon makes substring(0, -1) throw.
            startHour = Integer.parseInt(morningStartTime.substring(0, morningStartTime.indexOf(":")));
            startMinute = Integer.parseInt(morningStartTime.substring(morningStartTime.indexOf(":") + 1));
        }

        // Declared final because the anonymous wheel listener reads the selected hour and minute
        // from it.
        final DatePicker picker = new DatePicker(this, "");
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));
        // The two start pickers set a time range start of 0:00; the two end pickers skip this
        // call.
        picker.setTimeRangeStart(0, 0);
        // Opens on the stored time, or on 0:00 when none is stored.
        picker.setSelectedItemHourAndMinute(startHour, startMinute);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnHourMinutePickListener() {
            @Override
            public void onDatePicked(String hour, String minute) {
//                设置类型为2
                type = "2";
                // Any pick also switches type to "2", so save reports specified hours even if all
                // day was chosen earlier; the label shows the same text that save returns.
                morningStartTime = hour + ":" + minute;
                tv_morning_start_time.setText(hour + ":" + minute);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onHourWheeled(int index, String hour) {
                // Keeps the title in step with the wheels while scrolling; this picker joins hour
                // and minute with '-', the other three with ':'.
                picker.setTitleText(hour + "-" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedHour() + "-" + minute);
            }

            // Year, month and day callbacks are required by the interface and left empty; only
            // hour and minute movements update the title.
            @Override
            public void onYearWheeled(int index, String minute) {
            }

            @Override
            public void onMonthWheeled(int index, String minute) {
            }

            @Override
            public void onDayWheeled(int index, String minute) {
            }
        });
        picker.show();
    }

    /**
     * Same flow as showMorningStartDialog, but it reads and writes morningEndTime and its label.
     */
    private void showMorningEndDialog() {
        int startHour = 0,startMinute = 0;
        // The same colon rule applies: a non-empty value must contain ':' or parsing throws.
        if (morningEndTime != null && !morningEndTime.equals("")) {
            startHour = Integer.parseInt(morningEndTime.substring(0, morningEndTime.indexOf(":")));
            startMinute = Integer.parseInt(morningEndTime.substring(morningEndTime.indexOf(":") + 1));
        }

        final DatePicker picker = new DatePicker(this, "");
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));
        picker.setSelectedItemHourAndMinute(startHour, startMinute);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnHourMinutePickListener() {
            @Override
            public void onDatePicked(String hour, String minute) {
//                设置类型为2
                type = "2";
                morningEndTime = hour + ":" + minute;
                tv_morning_end_time.setText(hour + ":" + minute);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedHour() + ":" + minute);
            }

            @Override
            public void onYearWheeled(int index, String minute) {
            }

            @Override
            public void onMonthWheeled(int index, String minute) {
            }

            @Override
            public void onDayWheeled(int index, String minute) {
            }
        });
        picker.show();
    }

    /**
     * Same flow for afternoonStartTime, including the 0:00 time range start.
     */
    private void showAfternoonStartDialog() {
        int startHour = 0,startMinute = 0;
        if (afternoonStartTime != null && !afternoonStartTime.equals("")) {
            startHour = Integer.parseInt(afternoonStartTime.substring(0, afternoonStartTime.indexOf(":")));
            startMinute = Integer.parseInt(afternoonStartTime.substring(afternoonStartTime.indexOf(":") + 1));
        }

        final DatePicker picker = new DatePicker(this, "");
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));
        picker.setTimeRangeStart(0, 0);
        picker.setSelectedItemHourAndMinute(startHour, startMinute);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnHourMinutePickListener() {
                @Override
                public void onDatePicked(String hour, String minute) {
//                设置类型为2
                type = "2";
                afternoonStartTime = hour + ":" + minute;
                tv_afternoon_start_time.setText(hour + ":" + minute);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedHour() + ":" + minute);
            }

            @Override
            public void onYearWheeled(int index, String minute) {
            }

            @Override
            public void onMonthWheeled(int index, String minute) {
            }

            @Override
            public void onDayWheeled(int index, String minute) {
            }
        });
        picker.show();
    }

    /**
     * Same flow for afternoonEndTime; like the morning end picker, it sets no time range start.
     */
    private void showAfternoonEndDialog() {
        int startHour = 0,startMinute = 0;
        if (afternoonEndTime != null && !afternoonEndTime.equals("")) {
            startHour = Integer.parseInt(afternoonEndTime.substring(0, afternoonEndTime.indexOf(":")));
            startMinute = Integer.parseInt(afternoonEndTime.substring(afternoonEndTime.indexOf(":") + 1));
        }

        final DatePicker picker = new DatePicker(this, "");
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10.0F));
        picker.setSelectedItemHourAndMinute(startHour, startMinute);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnHourMinutePickListener() {
            @Override
            public void onDatePicked(String hour, String minute) {
//                设置类型为2
                type = "2";
                afternoonEndTime = hour + ":" + minute;
                tv_afternoon_end_time.setText(hour + ":" + minute);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onHourWheeled(int index, String hour) {
                picker.setTitleText(hour + ":" + picker.getSelectedMinute());
            }

            @Override
            public void onMinuteWheeled(int index, String minute) {
                picker.setTitleText(picker.getSelectedHour() + ":" + minute);
            }

            @Override
            public void onYearWheeled(int index, String minute) {
            }

            @Override
            public void onMonthWheeled(int index, String minute) {
            }

            @Override
            public void onDayWheeled(int index, String minute) {
            }
        });
        picker.show();
    }

    /**
     * Required by the view interface; this screen shows no loading indicator.
     */
    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }
}
