/*
 * Shows a reading-growth report with a summary line, a two-line chart of words and minutes per
 * day, and, in month mode, a sign-in calendar with a streak message. Loading the screen or
 * switching tabs shows a loading indicator and asks the GrowViewModel for the chosen range. The
 * observer stores the result in the grow field, then writes the summary, redraws the chart and
 * refreshes the calendar. The chart, its axis-label formatter, the marker and the calendar code
 * all read grow, so they depend on the observer having assigned it first. The type field selects
 * the range sent to the view model and decides whether the calendar is refreshed.
 */
package com.pelralia.advenglish.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.othershe.calendarview.bean.SignRecordBean;
import com.othershe.calendarview.utils.CalendarUtil;
import com.pelralia.advenglish.BR;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseActivity;
import com.pelralia.advenglish.bean.KnownWordsGrow;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.databinding.ActivityBabyGrowBinding;
import com.pelralia.advenglish.ui.dialog.WxShareDialog;
import com.pelralia.advenglish.ui.view.LineChartMarkView;
import com.pelralia.advenglish.util.DeviceInfoUtils;
import com.pelralia.advenglish.util.SPUtil;
import com.pelralia.advenglish.viewmodel.GrowViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BabyGrowActivity extends BaseActivity<ActivityBabyGrowBinding, GrowViewModel> {

    private final int TYPE_ALL = 0;
    private final int TYPE_MONTH = 1;
    /**
     * Starts in month mode, so the first loadData request asks for the last-month range.
     */
    private int type = TYPE_MONTH;

    private KnownWordsGrow grow;
    private WxShareDialog dialog;

    private int black = Color.parseColor("#999999");
    private int blue = Color.parseColor("#008AF9");
    private int orange = Color.parseColor("#FF7448");

    /**
     * Holds year, month and day at indexes 0, 1 and 2. It is captured once when the activity
     * instance is created, so calendar refreshes reuse that date rather than re-reading the clock.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    private int day, month, year;
    private String startTime, endTime;
    /**
     * Set from a tapped calendar date as year-month-day joined with dashes, without zero padding.
     */
    public String currentTime;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baby_grow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    protected void initView() {
        initTitleBar();
        //昵称
        UserBean userBean = SPUtil.getUserBean(this);
        if (userBean != null) {
            binding.nickTv.setText(userBean.getNickName());
        }
        // On tablets the chart height becomes 400dp converted to pixels; other devices keep the
        // layout's height.
        if (DeviceInfoUtils.isPad(this)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.chart.getLayoutParams();
            params.height = DeviceInfoUtils.dp2Px(this, 400);
            binding.chart.setLayoutParams(params);
        }

        intTab();
    }

    /**
     * Clears the title, makes the back icon finish the activity, and turns the more icon into the
     * share button.
     */
    private void initTitleBar() {
        binding.topbar.baseTvTitle.setText("");
        binding.topbar.baseIvBack.setOnClickListener(v -> finish());
        binding.topbar.baseIvMore.setImageResource(R.drawable.ic_report_share);
        binding.topbar.baseIvMore.setOnClickListener(v -> showShareDialog());
    }

    @Override
    protected void loadData() {
        getResult();
    }
    private void intTab() {
        // Checking the tab that is already active returns early, so no duplicate request is sent.
        // Otherwise type is updated before switchTab and getResult because both of them read it.
        binding.typeRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.all_rbn:
                    if (type == TYPE_ALL) {
                        return;
                    }
                    type = TYPE_ALL;
                    switchTab();
                    getResult();
                    break;
                case R.id.month_rbn:
                    if (type == TYPE_MONTH) {
                        return;
                    }
                    type = TYPE_MONTH;
                    switchTab();
                    getResult();
                    break;
            }
        });
    }

    private void switchTab() {
        binding.monthRbn.setBackgroundResource(type == TYPE_MONTH ? R.drawable.gradient_95dcff_to_3f9bff_corner26 : R.drawable.shape_transparent);
        binding.allRbn.setBackgroundResource(type == TYPE_ALL ? R.drawable.gradient_95dcff_to_3f9bff_corner26 : R.drawable.shape_transparent);
    }


    @Override
    protected void onCreateObserver() {
        // A null response or a missing word list leaves the screen as it was, the loading gone.
        viewModel.growData.observeForever(grow -> {
            this.grow = grow;
            if (grow == null || grow.getGrowthCurve().getReadWordNums() == null) {
                dismissLoading();
                return;
            }
            // Any type other than month, including TYPE_ALL, gets the all-time label.
            String time = type == TYPE_ALL || type != TYPE_MONTH ? "全部" : "近一月";
            // Integer division truncates, so 150 gives 2 here, while the chart's getMinute rounds
            // the same 150 up to 3.
            String hour = grow.getGrowthInfo().getReadTime() / 60 + "";
            String word = grow.getGrowthInfo().getReadWordNum() + "";
            String str = String.format("%s：<br>共阅读了<font color=\"#008AF9\">%s</font>分钟，" +
                            "累计阅读了<font color=\"#FF7448\">%s</font>个单词",
                    time, hour, word);
            binding.typeTv.setText(Html.fromHtml(str));

            showChart();
            // In all mode the calendar is not touched and keeps whatever it showed before.
            if (type == TYPE_MONTH) {
                setCalendarData(grow.getSignInRecord());
            }
            dismissLoading();
        });
    }


    /**
     * The loading indicator shown here is dismissed by the growData observer, on both the data
     * path and the early-return path.
     */
    private void getResult() {
        showLoading();
        viewModel.getGrowData(this, type);
    }


    /**
     * Chart
     */
    private void showChart() {
        // Clearing drops the chart's previous data, so setData builds fresh data sets for the new
        // response instead of reusing the old ones.
        binding.chart.clear();

        Legend l = binding.chart.getLegend();
        l.setTextColor(black);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        binding.chart.setNoDataText("没有数据");

        binding.chart.setDrawBorders(false);
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setTouchEnabled(true);
        binding.chart.setDragDecelerationFrictionCoef(0.9f);
        binding.chart.setDragEnabled(true);
        binding.chart.setScaleEnabled(true);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setHighlightPerDragEnabled(true);
        binding.chart.setPinchZoom(true);
        binding.chart.setBackgroundColor(ContextCompat.getColor(this, R.color.color_transparent));
        binding.chart.animateX(500);
        binding.chart.setExtraLeftOffset(15);
        binding.chart.setExtraRightOffset(15);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelRotationAngle(-45f);

        // Label counts are not forced (false), so the library may still adjust them. With divide
        // being size/30 rounded up, t stays at or below 30. Examples: size 45 gives divide 2 and t
        // 22, which yields 45/6 = 7 labels; size 15 gives t 15 and 7 labels; size 8 gives 8
        // labels.
        if (grow != null) {
            int size = grow.getGrowthCurve().getReadDates().size();
            int divide = divideNum(size);
            if (type == TYPE_ALL) {
                if (size > 1) {
                    int t = size / divide;
                    if (t > 11 && t < 21) {
                        xAxis.setLabelCount(size / (divide * 2), false);
                    } else if (t < 21 || t > 30) {
                        xAxis.setLabelCount(t, false);
                    } else {
                        xAxis.setLabelCount(size / (divide * 3), false);
                    }
                } else {
                    // With zero or one date in all mode, two labels are requested.
                    xAxis.setLabelCount(2, false);
                }
            } else {
                int t = size / divide;
                if (t > 11 && t < 21) {
                    xAxis.setLabelCount(size / (divide * 2), false);
                } else if (t >= 21 && t < 30) {
                    xAxis.setLabelCount(size / (divide * 3), false);
                } else {
                    // Month mode reaches this branch when t is at most 11 or exactly 30, and asks
                    // for one label per date. For size 0 that is zero labels.
                    xAxis.setLabelCount(size, false);
                }
            }
        }
        // Maps an x value, which is a list index, to the date at that index. The date is parsed as
        // yyyy-MM-dd and shown as MM-dd. Fractional values are truncated by the int cast, and
        // values outside 0 to size-1 get an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            //设置x轴报表上的文字
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (grow != null) {
                    if (grow.getGrowthCurve().getReadDates() != null && grow.getGrowthCurve().getReadDates().size() > 0) {
                        if (value < grow.getGrowthCurve().getReadDates().size() && value >= 0) {
                            String d = grow.getGrowthCurve().getReadDates().get((int) value);
                            Date date = null;
                            try {
                                date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(d);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy", Locale.getDefault());
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM", Locale.getDefault());
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd", Locale.getDefault());
                            simpleDateFormat1.format(date);
                            String month = simpleDateFormat2.format(date);
                            String day = simpleDateFormat3.format(date);
                            return month + "-" + day;
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }
                } else {
                    // Falls back to the library's default label when no report has been received.
                    return super.getAxisLabel(value, axis);
                }
            }
        });


        // The right axis carries cumulative word counts (set1). Its bounds come only from the
        // readWordNums list.
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setTextColor(orange);
        rightAxis.setTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);
        rightAxis.setDrawAxisLine(false);
        if (grow != null) {
            int max = 0;
            int min = 0;
            // Null entries count as 0. min is seeded from the first entry, then both loops scan
            // the whole list. The bounds are set only when the list is non-empty.
            if (grow.getGrowthCurve().getReadWordNums().size() > 0) {
                min = grow.getGrowthCurve().getReadWordNums().get(0) == null ? 0 : (grow.getGrowthCurve().getReadWordNums().get(0));
                for (Integer data : grow.getGrowthCurve().getReadWordNums()) {
                    int d = data == null ? 0 : data;
                    max = d > max ? d : max;
                }
                for (Integer data : grow.getGrowthCurve().getReadWordNums()) {
                    int d = data == null ? 0 : data;
                    min = d < min ? d : min;
                }
                // Rounds max up and min down to multiples of 5. For example, words from 12 to 48
                // give bounds 10 and 50.
                if (max % 5 != 0) {
                    max = (max / 5 + 1) * 5;
                }
                if (min % 5 != 0) {
                    min = min / 5 * 5;
                }

                // Integer arithmetic decides whether the axis starts at zero. For 10 to 50: 50 -
                // 40/3*5 = 50 - 65 < 0, so the axis starts at 0. For 40 to 50: 50 - 10/3*5 = 35,
                // so it starts at 40. A range that is wide compared with max therefore anchors at
                // zero.
                if (max - (max - min) / 3 * 5 < 0) {
                    rightAxis.setAxisMinimum(0f);
                    rightAxis.setStartAtZero(true);
                } else {
                    rightAxis.setAxisMinimum(min);
                    rightAxis.setStartAtZero(false);
                }
                // An all-zero list would give a zero-height axis, so the range becomes 0 to 5.
                if (max == 0) {
                    rightAxis.setAxisMinimum(0f);
                    rightAxis.setStartAtZero(true);
                    max = 5;
                }
                rightAxis.setAxisMaximum(max);
            }

            // Forces six evenly spaced labels between the bounds; 0 to 50 shows 0, 10, 20, 30, 40,
            // 50.
            rightAxis.setLabelCount(6, true);
            rightAxis.setDrawZeroLine(false);
            rightAxis.setDrawGridLines(true);
            rightAxis.enableGridDashedLine(10f, 10f, 0f);
            rightAxis.setGranularityEnabled(false);
        }


        // The left axis carries reading minutes (set2). Each raw value goes through getMinute
        // before the same rounding is applied, so the axis matches the plotted points.
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setTextColor(blue);
        leftAxis.setTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);
        leftAxis.setDrawAxisLine(false);

        if (grow != null) {
            int max = 0, min = 0;
            if (grow.getGrowthCurve().getReadTimes().size() > 0) {
                min = grow.getGrowthCurve().getReadTimes().get(0) == null ? 0 : getMinute(grow.getGrowthCurve().getReadTimes().get(0));
                for (Integer data : grow.getGrowthCurve().getReadTimes()) {
                    int d = data == null ? 0 : data;
                    int m = getMinute(d);
                    max = m > max ? m : max;
                }

                for (Integer data : grow.getGrowthCurve().getReadTimes()) {
                    int d = data == null ? 0 : data;
                    int m = getMinute(d);
                    min = m < min ? m : min;
                }
            }

            // Unlike the right axis, this rounding runs even for an empty list. There max and min
            // stay 0, and the block below then yields a 0 to 5 axis.
            if (max % 5 != 0) {
                max = (max / 5 + 1) * 5;
            }
            if (min % 5 != 0) {
                min = min / 5 * 5 ;
            }
            if (max - (max - min) / 3 * 5 < 0) {
                leftAxis.setAxisMinimum(0f);
                leftAxis.setStartAtZero(true);
            } else {
                leftAxis.setAxisMinimum(min);
                leftAxis.setStartAtZero(false);
            }
            if (max == 0) {
                leftAxis.setAxisMinimum(0f);
                leftAxis.setStartAtZero(true);
                max = 5;
            }
            leftAxis.setAxisMaximum(max);
        }

        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGranularityEnabled(false);


        // set data
        setData(20, 30);

        // The marker receives the same formatter and date list as the x axis, so a highlighted
        // point can be labelled with its date.
        LineChartMarkView mv = new LineChartMarkView(this, xAxis.getValueFormatter(), grow.getGrowthCurve().getReadDates());
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);
    }

    /**
     * Returns size/30 rounded up, with a minimum of 1. For example, 61 gives 3, 60 gives 2, and
     * both 30 and 0 give 1.
     */
    private int divideNum(int size) {
        if (size > 30) {
            if (size % 30 != 0) {
                return size / 30 + 1;
            } else {
                return size / 30;
            }
        }else {
            if (size < 30) {
                return 1;
            }else {
                return size / 30;
            }
        }
    }

    /**
     * Rounds seconds up to whole minutes: 61 gives 2, 120 gives 2, and 0 gives 0.
     */
    private int getMinute(int second) {
        long m = second % 60;
        int minute = second / 60;
        return m == 0 ? minute : (minute + 1);
    }

    /**
     * Builds one entry per list element, with x set to the element's index. That matches the index
     * the x formatter uses to look up readDates. Null values are plotted as 0, and times are
     * converted to minutes first.
     */
    private void setData(int count, float range) {

        int timesNum = grow.getGrowthCurve().getReadTimes().size();
        int wordNum = grow.getGrowthCurve().getReadWordNums().size();

        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < wordNum; i++) {
            Integer s = grow.getGrowthCurve().getReadWordNums().get(i);
            int a = s == null ? 0 : s;
            values1.add(new Entry(i, a));
        }
        ArrayList<Entry> values2 = new ArrayList<>();

        for (int i = 0; i < timesNum; i++) {
            Integer s = grow.getGrowthCurve().getReadTimes().get(i);
            int a = s == null ? 0 : s;
            a = getMinute(a);
            values2.add(new Entry(i, a));
        }

        LineDataSet set1, set2;

        // Existing data sets are updated in place only when the chart still holds data; otherwise
        // new sets are created and attached.
        if (binding.chart.getData() != null &&
                binding.chart.getData().getDataSetCount() > 0) {

            set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) binding.chart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values1, "累计阅读单词(个)");
            // Tied to the right axis, whose bounds were computed from the word counts.
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.isDrawValuesEnabled();
            set1.setDrawValues(false);
            set1.setValueTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);
            set1.setColor(orange);
            set1.setCircleColor(orange);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);


            // create a dataset and give it a type
            set2 = new LineDataSet(values2, "阅读时长(分钟)");
            set2.isDrawValuesEnabled();
            set2.setDrawValues(false);
            set2.setValueTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);
            // Tied to the left axis, whose bounds were computed from the minutes.
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(blue);
            set2.setCircleColor(blue);
            set2.setLineWidth(1f);
            set2.setDrawCircleHole(true);


            // create a data object with the data sets
            LineData data = new LineData(set2, set1);
            data.setValueTextSize(DeviceInfoUtils.isPad(this) ? 12f : 9f);

            // set data
            binding.chart.setData(data);
        }
    }


    /**
     * 分享
     */
    private void showShareDialog() {
        // Created lazily on the first tap and reused for later shares.
        if (dialog == null) {
            dialog = new WxShareDialog(this);
        }
        dialog.show();
    }

    /**
     * Resets year, month and day from cDate on each refresh, so a date tapped earlier does not
     * carry over. The disabled range runs from the first record's read date, or from one year
     * before today when there are no records, up to today. All dates use dot-joined year.month.day
     * strings.
     */
    private void setCalendarData(ArrayList<SignRecordBean> signInRecord) {
        year = cDate[0];
        month = cDate[1];
        day = cDate[2];

        // The listeners are reassigned on each refresh, replacing the previous ones.
        initToolbarClickListener();


        //设置头部年月
        binding.calendar.timeText.setText(String.format("%s年%s月", year, month));

        if (signInRecord.size() > 0) {
            startTime = signInRecord.get(0).getReadDate();
        } else {
            startTime = (cDate[0]-1) + "." + cDate[1] + "." + cDate[2];
        }
        endTime = cDate[0] + "." + cDate[1] + "." + cDate[2];

        // 初始化并加载日历视图
        binding.calendar.calendarView
                .setStartEndDate("2022" + ".1", "2100.12")//设置起始终止年月
                .setDisableStartEndDate(startTime, endTime)//设置不可点击的日期范围
                .setInitDate(year + "." + month)//设置初始定位,不可设置
                .setSingleDate(year + "." + month + "." + day)//设置初始定位，可设置
                .init(signInRecord);

        // 设置监听
        binding.calendar.calendarView.setOnPagerChangeListener(solar -> binding.calendar.timeText.setText(String.format("%s年%s月", solar[0], solar[1])));

        // 设置日期点击监听
        binding.calendar.calendarView.setOnSingleChooseListener((view, date) -> {
            // Only dates whose type is 1 update the header and the selected-date fields; taps on
            // other dates change nothing here.
            if (date.getType() == 1) {
                binding.calendar.timeText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                currentTime = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];
                year = date.getSolar()[0];
                month = date.getSolar()[1];
                day = date.getSolar()[2];
            }
        });


        // Picks a message and an icon from the streak counters: an active streak with history, no
        // streak but history with a positive gap, or no history at all. Any other combination
        // leaves str empty and d at 0. For example, continuous 0, history positive and stop 0
        // falls through, so the text is cleared and the icon is left as it was.
        String str = "";
        int d = 0;
        if (grow.getContinuousCheckIn() > 0 && grow.getHistoryCheckIn() > 0) {
            str = String.format("你已连续打卡%s天，总计%s天，能完成计划的人最优秀！", grow.getContinuousCheckIn(), grow.getHistoryCheckIn());
            d = R.drawable.ic_like;
        } else if (grow.getContinuousCheckIn() == 0 && grow.getHistoryCheckIn() > 0 && grow.getStopCheckIn() > 0){
            str = String.format("已经%s天没见你阅读了。从今天再开始吧，再次回归优秀！", grow.getStopCheckIn());
            d = R.drawable.ic_start;
        } else if (grow.getContinuousCheckIn() == 0 && grow.getHistoryCheckIn() == 0) {
            str = "从现在开始阅读打卡，将成为更优秀的自己！";
            d = R.drawable.ic_read;
        }

        binding.calendar.tvCalendarBottom.setText(str);
        if (d != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, d);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's existing bounds, so they are set
                // to the intrinsic size first; without this the icon would have no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.calendar.tvCalendarBottom.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * The arrow buttons page the calendar by year or month. The pager listener set in
     * setCalendarData then updates the header text.
     */
    private void initToolbarClickListener() {
        binding.calendar.leftYearImage.setOnClickListener(v -> binding.calendar.calendarView.lastYear());
        binding.calendar.leftMonthImage.setOnClickListener(v -> binding.calendar.calendarView.lastMonth());
        binding.calendar.rightYearImage.setOnClickListener(v -> binding.calendar.calendarView.nextYear());
        binding.calendar.rightMonthImage.setOnClickListener(v -> binding.calendar.calendarView.nextMonth());
    }
}
