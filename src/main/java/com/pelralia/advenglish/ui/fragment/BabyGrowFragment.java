/*
 * Shows reading progress for either the last month or all time: a summary line, a two-line chart
 * of words read and minutes read per date, and, in month mode, a sign-in calendar with a streak
 * message. loadData and the radio tabs call getResult, which shows a loading state and asks
 * GrowViewModel for data of the current type. The growData observer stores the result in grow,
 * hides loading and redraws. showChart sizes the axes from grow and then calls setData, so grow
 * must be set before any drawing. The type field is read by the request and by every render step,
 * so it is changed before they run.
 */
package com.pelralia.advenglish.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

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
import com.pelralia.advenglish.base.BaseFragment;
import com.pelralia.advenglish.bean.KnownWordsGrow;
import com.pelralia.advenglish.bean.UserBean;
import com.pelralia.advenglish.databinding.FragmentBabyGrowBinding;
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

/**
 * The generic arguments fix the types of the binding and viewModel fields used throughout, so
 * binding.chart, binding.calendar and viewModel.growData resolve against FragmentBabyGrowBinding
 * and GrowViewModel.
 */
public class BabyGrowFragment extends BaseFragment<FragmentBabyGrowBinding, GrowViewModel> {

    /**
     * Created on the first share tap and reused afterwards, so repeated taps show the same dialog
     * instance.
     */
    private WxShareDialog shareDialog;
    /**
     * Latest result from growData, set on every emission including null ones; showChart, setData,
     * the x-axis formatter and setCalendarData all read it.
     */
    private KnownWordsGrow grow;

    /**
     * Lower bound passed to setDisableStartEndDate: the first sign-in record's read date, or the
     * date one year before today when there are no records.
     */
    private String startTime;
    /**
     * Today as year.month.day without zero padding, the upper bound given alongside startTime.
     */
    private String endTime;

    /**
     * Set only when a date of type 1 is chosen in the calendar, as year-month-day with unpadded
     * numbers.
     */
    public String currentTime;
    /**
     * Today's date from CalendarUtil; setCalendarData reads index 0 as the year, 1 as the month
     * and 2 as the day.
     */
    private int[] cDate;
    /**
     * year, month and day are reset from cDate on each setCalendarData call and then follow the
     * date chosen in the calendar.
     */
    private int year;
    private int month;
    private int day;
    /**
     * These two values are sent as the type argument of getGrowData and also pick the summary
     * label and the label-count rule.
     */
    private final int TYPE_ALL = 0;
    private final int TYPE_MONTH = 1;

    /**
     * Starts in month mode, so the first request asks for month data and a tap on the month tab is
     * ignored until the all tab has been chosen.
     */
    private int type = TYPE_MONTH;

    /**
     * Colour of the legend and x-axis labels.
     */
    private int black = Color.parseColor("#999999");
    /**
     * Colour of the left axis and the reading-minutes line.
     */
    private int blue = Color.parseColor("#008AF9");
    /**
     * Colour of the right axis and the word-count line.
     */
    private int orange = Color.parseColor("#FF7448");

    {
        // The instance initializer runs before any lifecycle callback, so cDate is filled before
        // setCalendarData reads it.
        cDate = CalendarUtil.getCurrentDate();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_baby_grow;
    }

    /**
     * Binding variable id under which the view model is exposed to the layout.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Wires the views before any data arrives; the chart and calendar are only filled later by the
     * observer.
     */
    @Override
    protected void initView() {
        initTitleBar();
        UserBean userBean = SPUtil.getUserBean(mActivity);
        if (userBean != null) {
            // The nickname is shown only when a stored user exists; otherwise the layout's own
            // text stays.
            binding.nickTv.setText("「" + userBean.getNickName() + "」");
        }
        // On tablets the chart is stretched to 400dp high, and the axis and value text sizes below
        // switch from 9 to 12 to match.
        if(DeviceInfoUtils.isPad(mActivity)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.chart.getLayoutParams();
            layoutParams.height = DeviceInfoUtils.dp2Px(mActivity, 400);
            binding.chart.setLayoutParams(layoutParams);
        }
        intTab();
    }

    /**
     * Back closes the host activity, the top-right icon opens the share dialog, and both the
     * llHolographic and tvMyData views jump to the second pager page.
     */
    private void initTitleBar() {
        binding.topbar.baseTvTitle.setText("");
        binding.topbar.baseIvBack.setOnClickListener(v -> mActivity.finish());
        binding.topbar.baseIvMore.setImageResource(R.drawable.ic_report_share);
        binding.topbar.baseIvMore.setOnClickListener(v -> {
            showShareDialog();
        });
        binding.llHolographic.setOnClickListener(v -> selectPage());
        binding.tvMyData.setOnClickListener(v -> selectPage());
    }

    /**
     * Looks up a ViewPager2 with id view_pager in the host activity's layout and jumps to index 1
     * without animation; the host layout must contain that pager.
     */
    private void selectPage() {
        ViewPager2 viewPager = mActivity.findViewById(R.id.view_pager);
        viewPager.setCurrentItem(1, false);
    }

    @Override
    protected void initListener() {
    }

    /**
     * First request, made with the default month type.
     */
    @Override
    protected void loadData() {
        getResult();
    }

    /**
     * Each branch returns early when the tapped tab already matches type, so re-checking a tab
     * sends no request; otherwise type is changed first because switchTab and getResult both read
     * it.
     */
    private void intTab() {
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
                default:
            }
        });
    }

    /**
     * The chosen tab gets the gradient background and the other becomes transparent.
     */
    private void switchTab() {
        binding.monthRbn.setBackgroundResource(type == TYPE_MONTH ? R.drawable.gradient_95dcff_to_3f9bff_corner26 : R.drawable.shape_transparent);
        binding.allRbn.setBackgroundResource(type == TYPE_ALL ? R.drawable.gradient_95dcff_to_3f9bff_corner26 : R.drawable.shape_transparent);
    }

    @Override
    protected void onCreateObserver() {
        // Every emission hides loading, even a null one, so a failed load does not leave the
        // spinner up; the UI is redrawn only when both grow and its word-count list are present.
        viewModel.growData.observeForever(grow -> {
            this.grow = grow;
            dismissLoading();
            if (grow != null) {
                if (grow.getGrowthCurve().getReadWordNums() != null) {
                    //更新UI
                    String dateType = type == TYPE_ALL ? "全部" : type == TYPE_MONTH ? "近一月" : "全部";
                    // Reading time arrives in seconds and is shown as whole minutes by integer
                    // division, so 125 seconds reads as 2 here while the chart's getMinute rounds
                    // it up to 3.
                    String des = String.format("%s：<br>共阅读了<font color=\"#008AF9\">%s</font>分钟，累计阅读了<font color=\"#FF7448\">%s</font>个单词",
                            dateType, grow.getGrowthInfo().getReadTime() / 60 + "", grow.getGrowthInfo().getReadWordNum() + "");
                    binding.typeTv.setText(Html.fromHtml(des));
                    //更新图表
                    showChart();

                    // The calendar is rebuilt only in month mode; switching to all leaves it as it
                    // was.
                    if (type == TYPE_MONTH) setCalendarData(grow.getSignInRecord());
                }
            }
        });
    }

    /**
     * Loading stays visible until the growData observer dismisses it.
     */
    private void getResult() {
        showLoading();
        viewModel.getGrowData(mActivity, type);
    }

    /**
     * 展示图表
     */
    private void showChart() {
        // clear() drops the previous LineData, so the setData call at the end of this method finds
        // no data and builds fresh data sets.
        binding.chart.clear();
        binding.chart.getLegend().setTextColor(black);
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        binding.chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        //显示在底部
        binding.chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //就是这个属性，默认是LEFT，这里改为CENTER 就变成中间显示了
        binding.chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.chart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);

        binding.chart.setNoDataText("没有数据");

        //设置隐藏图表边框
        binding.chart.setDrawBorders(false);
        //关闭自带描述
        binding.chart.getDescription().setEnabled(false);
        //启用/禁用所有可能的拖动/缩放/旋转/缩放的触摸互动。默认值为true。
        binding.chart.setTouchEnabled(true);
        //设置阻力，值从0.0-1.0，越接近0，持续时间越长
        binding.chart.setDragDecelerationFrictionCoef(0.9f);
        //启用拖动
        binding.chart.setDragEnabled(true);
        //设置为{@code true}，如果缩放通过双指触摸和/或轴通过拖动启用。
        binding.chart.setScaleEnabled(true);
        //不绘制网格背景
        binding.chart.setDrawGridBackground(false);
        //设置为true:如果在拖动时突出显示值是可能的，则启用拖动时突出显示。
        binding.chart.setHighlightPerDragEnabled(true);

        //设置为true，如果在X轴上的缩放是被捏缩放的捏，否则x轴的缩放是单独的。
        binding.chart.setPinchZoom(true);
        //动画时间
        binding.chart.animateX(500);
        binding.chart.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_transparent));

        binding.chart.setExtraLeftOffset(15f);
        binding.chart.setExtraRightOffset(15f);
        //设置X轴
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);
        xAxis.setTextColor(black);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Labels are tilted so that dense month-day labels do not overlap.
        xAxis.setLabelRotationAngle(-45f);
        // Label count comes from the number of dates. divideNum gives one group per 30 points, and
        // i is points per group. Example: 45 dates give divideNum 2 and i 22, which falls in the
        // 21 to 30 band, so 45 / 6 = 7 labels; 15 dates give i 15, so 15 / 2 = 7 labels; 8 dates
        // give 8 labels.
        if (grow != null) {
            int size = grow.getGrowthCurve().getReadDates().size();
            int divideNum = divideNum(size);
            if (type == TYPE_ALL) {
                // In all mode a single date would otherwise get one label, so two are used.
                if (size > 1) {
                    int i = size / divideNum;
                    if (i > 11 && i < 21) {
                        xAxis.setLabelCount(size / (divideNum * 2), false);
                    } else if (i >= 21 && i <= 30) {
                        xAxis.setLabelCount(size / (divideNum * 3), false);
                    } else {
                        xAxis.setLabelCount(i, false);
                    }
                } else {
                    //只有一个点时固定显示两个标签
                    xAxis.setLabelCount(2, false);
                }
            } else {
                int i = size / divideNum;
                if (i > 11 && i < 21) {
                    xAxis.setLabelCount(size / (divideNum * 2), false);
                } else if (i >= 21 && i < 30) {
                    xAxis.setLabelCount(size / (divideNum * 3), false);
                } else {
                    xAxis.setLabelCount(size, false);
                }
            }
        }
        // Each x value is the point's index into readDates; the index is truncated to int, the
        // date is parsed as yyyy-MM-dd and shown as MM-dd. An out-of-range index or an empty date
        // list gives an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (grow == null) {
                    // Before any data has loaded, the library's default label is used.
                    return super.getAxisLabel(value, axis);
                }
                String dateStr = "";
                //对文字做处理
                if (grow != null) {
                    if (grow.getGrowthCurve().getReadDates() != null) {
                        if (grow.getGrowthCurve().getReadDates().size() > 0) {
                            if (value < grow.getGrowthCurve().getReadDates().size() && value >= 0) {
                                String dateString = grow.getGrowthCurve().getReadDates().get((int) value);
                                Date date = null;
                                try {
                                    SimpleDateFormat sdf_year = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    date = sdf_year.parse(dateString);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                SimpleDateFormat format_year = new SimpleDateFormat("yyyy", Locale.getDefault());
                                SimpleDateFormat format_month = new SimpleDateFormat("MM", Locale.getDefault());
                                SimpleDateFormat format_day = new SimpleDateFormat("dd", Locale.getDefault());
                                String year = format_year.format(date);
                                String month = format_month.format(date);
                                String day = format_day.format(date);
                                dateStr = month + "-" + day;
                            }
                        }
                    }
                }
                return dateStr;
            }
        });
        // The right axis carries the word counts.
        YAxis axisRight = binding.chart.getAxisRight();
        axisRight.setTextColor(orange);
        axisRight.setTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);
        //是否绘制轴线
        axisRight.setDrawAxisLine(false);
        if (grow != null) {
            int max = 0;
            int min = 0;
            if (grow.getGrowthCurve().getReadWordNums().size() > 0) {
                // min starts from the first value so the second loop can only lower it, while max
                // starts at 0; null counts are treated as 0 in both loops.
                min = grow.getGrowthCurve().getReadWordNums().get(0) == null ? 0 : grow.getGrowthCurve().getReadWordNums().get(0);
                for (Integer readWordNum : grow.getGrowthCurve().getReadWordNums()) {
                    Integer x = readWordNum == null ? 0 : readWordNum;
                    if (x > max) {
                        max = x;
                    }
                }
                for (Integer readWordNum : grow.getGrowthCurve().getReadWordNums()) {
                    Integer x = readWordNum == null ? 0 : readWordNum;
                    if (x < min) {
                        min = x;
                    }
                }
                // The range is widened to multiples of 5: max rounds up and min rounds down. With
                // values 12 and 48 the range becomes 10 to 50; then 50 - (40 / 3) * 5 = 50 - 65 is
                // negative, so the axis starts at 0. With 40 and 48 it becomes 40 to 50; 50 - 15 =
                // 35, so the axis starts at 40.
                if (max % 5 != 0)
                    max = (max / 5 + 1) * 5;
                if (min % 5 != 0)
                    min = (min / 5) * 5;
                if ((max - (max - min) / 3 * 5) < 0) {
                    axisRight.setAxisMinimum(0f);
                    axisRight.setStartAtZero(true);
                } else {
                    axisRight.setAxisMinimum(min);
                    axisRight.setStartAtZero(false);
                }
                // All-zero data would give a zero-height range, so the axis is fixed at 0 to 5.
                if (max == 0) {
                    axisRight.setAxisMinimum(0f);
                    axisRight.setStartAtZero(true);
                    max = 5;
                }
                axisRight.setAxisMaximum(max);
            }
            // Forcing six labels spaces them evenly from the minimum to the maximum, so a 0 to 5
            // range labels every unit.
            axisRight.setLabelCount(6, true);
            axisRight.setDrawZeroLine(false);
            axisRight.setDrawGridLines(true);
            axisRight.enableGridDashedLine(10, 10, 0);
            axisRight.setGranularityEnabled(false);
        }

        // The left axis carries reading minutes and uses the same range rule on values converted
        // by getMinute.
        YAxis axisLeft = binding.chart.getAxisLeft();
        axisLeft.setTextColor(blue);
        axisLeft.setTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);
        //是否绘制轴线
        axisLeft.setDrawAxisLine(false);
        if (grow != null) {
            int max = 0;
            int min = 0;
            if (grow.getGrowthCurve().getReadTimes().size() > 0) {
                min = grow.getGrowthCurve().getReadTimes().get(0) == null ? 0 : getMinute(grow.getGrowthCurve().getReadTimes().get(0));
                for (Integer readTime : grow.getGrowthCurve().getReadTimes()) {
                    Integer x = getMinute(readTime == null ? 0 : readTime);
                    if (x > max) {
                        max = x;
                    }
                }
                for (Integer readTime : grow.getGrowthCurve().getReadTimes()) {
                    Integer x = getMinute(readTime == null ? 0 : readTime);
                    if (x < min) {
                        min = x;
                    }
                }
            }
            // Unlike the right axis, this rounding runs even when the time list is empty, and the
            // max == 0 rule then gives a 0 to 5 range.
            if (max % 5 != 0)
                max = (max / 5 + 1) * 5;
            if (min % 5 != 0)
                min = (min / 5) * 5;
            if ((max - (max - min) / 3 * 5) < 0) {
                axisLeft.setAxisMinimum(0f);
                axisLeft.setStartAtZero(true);
            } else {
                axisLeft.setAxisMinimum(min);
                axisLeft.setStartAtZero(false);
            }
            if (max == 0) {
                axisLeft.setAxisMinimum(0f);
                axisLeft.setStartAtZero(true);
                max = 5;
            }
            axisLeft.setAxisMaximum(max);
        }
        axisLeft.setLabelCount(6, true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0);
        axisLeft.setGranularityEnabled(false);

        setData(20, 30);
        // create a custom MarkerView
        LineChartMarkView mv = new LineChartMarkView(mActivity, xAxis.getValueFormatter(), grow.getGrowthCurve().getReadDates());
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);
    }

    /**
     * 根据数据多少等分数据
     */
    private int divideNum(int size) {
        int divideNum;
        if (size > 30) {
            if (size % 30 == 0) {
                divideNum = size / 30;
            } else {
                divideNum = size / 30 + 1;
            }
        } else if (size < 30) {
            divideNum = 1;
        } else {
            divideNum = size / 30;
        }
        return divideNum;
    }

    /**
     * Converts seconds to minutes, rounding any partial minute up: 120 gives 2, 125 gives 3, 0
     * gives 0.
     */
    private int getMinute(int seconds) {
        long i = seconds % 60;
        seconds = seconds / 60;
        if (i != 0) {
            seconds = seconds + 1;
        }
        return seconds;
    }

    /**
     * Builds one entry per list element with the list index as x, so point i lines up with
     * readDates entry i in the axis formatter; null values become 0.
     */
    private void setData(int count, float range) {
        int timesSize = grow.getGrowthCurve().getReadTimes().size();
        int wordsSize = grow.getGrowthCurve().getReadWordNums().size();
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < wordsSize; i++) {
            Integer integer = grow.getGrowthCurve().getReadWordNums().get(i);
            values1.add(new Entry(i, integer == null ? 0 : integer));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < timesSize; i++) {
            Integer integer = grow.getGrowthCurve().getReadTimes().get(i);
            values2.add(new Entry(i, getMinute(integer == null ? 0 : integer)));
        }
        // Existing data sets are updated in place and the chart is told to recompute; after
        // showChart's clear() this branch is not taken, and the else branch builds new sets.
        if (binding.chart.getData() != null &&
                binding.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) binding.chart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            //重新赋值之后 需要刷新
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "累计阅读单词(个)");
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set1.setDrawValues(set1.isDrawValuesEnabled());
            // Point values are hidden, so the chart shows only lines and circles and the marker
            // carries the exact numbers.
            set1.setDrawValues(false);
            set1.setValueTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);
            set1.setColor(orange);
            set1.setCircleColor(orange);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);

            // create a dataset and give it a type
            LineDataSet set2 = new LineDataSet(values2, "阅读时长(分钟)");
            set2.setDrawValues(set2.isDrawValuesEnabled());
            set2.setDrawValues(false);
            set2.setValueTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            //线的颜色
            set2.setColor(blue);
            set2.setCircleColor(blue);
            //线的宽
            set2.setLineWidth(1f);
            // 这是空心点
            set2.setDrawCircleHole(true);

            // create a data object with the data sets
            LineData data = new LineData(set2, set1);
            data.setValueTextSize(DeviceInfoUtils.isPad(mActivity) ? 12f : 9);

            // set data
            binding.chart.setData(data);
        }
    }

    private void showShareDialog() {
        if (shareDialog == null) shareDialog = new WxShareDialog(mActivity);
        shareDialog.show();
    }

    /**
     * Rebuilt on every month-mode result: resets the date fields to today, rewires the arrow
     * buttons, sets the header, configures the calendar with the sign-in records, and writes the
     * streak message.
     */
    private void setCalendarData(ArrayList<SignRecordBean> data) {
        year = cDate[0];
        month = cDate[1];
        day = cDate[2];

        initToolbarClickListener();

        binding.calendar.timeText.setText(String.format("%s年%s月", year, month));

        if (data.size() > 0) {
            startTime = data.get(0).getReadDate();
        } else {
            // Evaluation runs left to right, so cDate[0] - 1 is subtracted as an int before
            // concatenation and the string starts with last year.
            startTime = cDate[0] - 1 + "." + cDate[1] + "." + cDate[2];
        }
        endTime = cDate[0] + "." + cDate[1] + "." + cDate[2];

        // The calendar spans fixed outer years, opens on the current month with today selected,
        // and is given the sign-in records to show.
        binding.calendar.calendarView.setStartEndDate("2022.1", "2100.12")
                .setDisableStartEndDate(startTime, endTime)
                .setInitDate(year + "." + month)
                .setSingleDate(year + "." + month + "." + day)
                .init(data);

        // The header follows paging, with date[0] as the year and date[1] as the month.
        binding.calendar.calendarView.setOnPagerChangeListener(date ->
                binding.calendar.timeText.setText(String.format("%s年%s月", date[0], date[1])));

        binding.calendar.calendarView.setOnSingleChooseListener((view, date) -> {
            // Dates of any type other than 1 are ignored and leave the header and fields
            // unchanged.
            if (date.getType() != 1) {
                return;
            }
            binding.calendar.timeText.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");

            currentTime = date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2];

            year = date.getSolar()[0];
            month = date.getSolar()[1];
            day = date.getSolar()[2];
        });

        //更新底部 打卡情况
        String des = "";
        int resId = 0;
        // A streak with history earns praise; no streak but past history with a gap counts days
        // away; no history at all invites a start. Any other mix, such as a zero gap, clears the
        // text and keeps whatever icon was set before.
        if (grow.getContinuousCheckIn() > 0 && grow.getHistoryCheckIn() > 0) {
            des = String.format("你已连续打卡%s天，总计%s天，能完成计划的人最优秀！", grow.getContinuousCheckIn(), grow.getHistoryCheckIn());
            resId = R.drawable.ic_like;
        } else if (grow.getContinuousCheckIn() == 0 && grow.getHistoryCheckIn() > 0) {
            if (grow.getStopCheckIn() > 0) {
                des = String.format("已经%s天没见你阅读了。从今天再开始吧，再次回归优秀！", grow.getStopCheckIn());
                resId = R.drawable.ic_start;
            }
        } else if (grow.getContinuousCheckIn() == 0 && grow.getHistoryCheckIn() == 0) {
            des = "从现在开始阅读打卡，将成为更优秀的自己！";
            resId = R.drawable.ic_read;
        }
        binding.calendar.tvCalendarBottom.setText(des);
        if (resId != 0) {
            Drawable drawable = ContextCompat.getDrawable(mActivity, resId);
            if (drawable != null) {
                //设置左侧图标
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                binding.calendar.tvCalendarBottom.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Called on each setCalendarData; setOnClickListener replaces the previous listener, so
     * repeated calls do not stack handlers.
     */
    private void initToolbarClickListener() {
        //左键年
        binding.calendar.leftYearImage.setOnClickListener(v -> binding.calendar.calendarView.lastYear());

        //左键月
        binding.calendar.leftMonthImage.setOnClickListener(v -> binding.calendar.calendarView.lastMonth());

        //右键年
        binding.calendar.rightYearImage.setOnClickListener(v -> binding.calendar.calendarView.nextYear());

        //右键月
        binding.calendar.rightMonthImage.setOnClickListener(v -> binding.calendar.calendarView.nextMonth());
    }
}
