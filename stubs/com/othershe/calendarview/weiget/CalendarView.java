package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.bean.SignRecordBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Othershe CalendarView fork (com.othershe.calendarview), which no registry serves:
 * one month at a time between the start and end months, with the signed-in days marked and the days
 * of the selectable range open to a tap.
 */
public class CalendarView extends View {
    private int startMonth, endMonth;
    private int selectableFrom, selectableTo = Integer.MAX_VALUE;
    private int shownMonth;
    private int selected;
    private final Set<Integer> signed = new HashSet<>();
    private OnPagerChangeListener pagerListener;
    private OnSingleChooseListener chooseListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] today = com.othershe.calendarview.utils.CalendarUtil.getCurrentDate();
        shownMonth = today[0] * 12 + today[1] - 1;
        startMonth = 0;
        endMonth = Integer.MAX_VALUE;
    }

    /** "yyyy.M" or "yyyy.M.d" (also with '-') as {year, month, day}. */
    private static int[] parse(String date) {
        String[] parts = date.trim().split("[.\\-]");
        int[] out = {0, 1, 1};
        for (int i = 0; i < parts.length && i < 3; i++) out[i] = Integer.parseInt(parts[i].trim());
        return out;
    }

    private static int dayKey(int[] d) {
        return d[0] * 10000 + d[1] * 100 + d[2];
    }

    public CalendarView setStartEndDate(String start, String end) {
        int[] s = parse(start), e = parse(end);
        startMonth = s[0] * 12 + s[1] - 1;
        endMonth = e[0] * 12 + e[1] - 1;
        return this;
    }

    /** The days from start to end (inclusive) can be chosen; the others cannot. */
    public CalendarView setDisableStartEndDate(String start, String end) {
        selectableFrom = dayKey(parse(start));
        selectableTo = dayKey(parse(end));
        return this;
    }

    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        shownMonth = d[0] * 12 + d[1] - 1;
        return this;
    }

    public CalendarView setSingleDate(String date) {
        selected = dayKey(parse(date));
        return this;
    }

    /** Marks the days the user signed in on, then shows the calendar. */
    public void init(List<SignRecordBean> records) {
        signed.clear();
        if (records != null) {
            for (SignRecordBean record : records) {
                if (record.getReadDate() != null) signed.add(dayKey(parse(record.getReadDate())));
            }
        }
        invalidate();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        chooseListener = listener;
    }

    public void lastMonth() {
        moveTo(shownMonth - 1);
    }

    public void nextMonth() {
        moveTo(shownMonth + 1);
    }

    public void lastYear() {
        moveTo(shownMonth - 12);
    }

    public void nextYear() {
        moveTo(shownMonth + 12);
    }

    /**
     * Months change only through lastMonth, nextMonth, lastYear and nextYear in this stub, because
     * it is a single view that takes taps but no swipes, unlike the Othershe calendar, which pages
     * through months by swiping. Months are counted as year * 12 + month - 1, so 2024.3 is 24290,
     * and the listener gets back {24290 / 12, 24290 % 12 + 1}, which is {2024, 3}.
     */
    private void moveTo(int month) {
        if (month < startMonth || month > endMonth || month == shownMonth) return;
        shownMonth = month;
        invalidate();
        if (pagerListener != null) pagerListener.onPagerChanged(new int[]{month / 12, month % 12 + 1});
    }

    private int firstWeekday() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownMonth / 12, shownMonth % 12, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(shownMonth / 12, shownMonth % 12, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width * 6 / 7;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f, row = getHeight() / 6f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        int first = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int index = first + day - 1;
            float cx = (index % 7 + 0.5f) * cell, cy = (index / 7 + 0.5f) * row;
            int key = dayKey(new int[]{shownMonth / 12, shownMonth % 12 + 1, day});
            boolean open = key >= selectableFrom && key <= selectableTo;
            if (signed.contains(key)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(255, 164, 25));
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.4f, paint);
            }
            if (key == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(Color.rgb(0, 152, 255));
                canvas.drawCircle(cx, cy, Math.min(cell, row) * 0.42f, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(signed.contains(key) ? Color.WHITE : open ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(String.valueOf(day), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int index = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
        int day = index - firstWeekday() + 1;
        if (day < 1 || day > daysInMonth()) return true;
        int[] solar = {shownMonth / 12, shownMonth % 12 + 1, day};
        int key = dayKey(solar);
        if (key < selectableFrom || key > selectableTo) return true;
        selected = key;
        invalidate();
        performClick();
        if (chooseListener != null) chooseListener.onSingleChoose(this, new DateBean(solar, 1));
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
