package com.othershe.calendarview.bean;

/**
 * Stand-in for the Othershe CalendarView fork (com.othershe.calendarview), which no registry serves:
 * a day of the calendar. solar is {year, month, day}; type 1 is a day of the month shown.
 */
public class DateBean {
    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }
}
