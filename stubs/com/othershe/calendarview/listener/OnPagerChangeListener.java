package com.othershe.calendarview.listener;

/**
 * Stand-in for the Othershe CalendarView fork (com.othershe.calendarview): told the {year, month}
 * the calendar moved to.
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
