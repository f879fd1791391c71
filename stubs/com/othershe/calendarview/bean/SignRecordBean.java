package com.othershe.calendarview.bean;

import java.io.Serializable;

/**
 * Stand-in for the sign-in record of the Othershe CalendarView fork, which no registry serves: one day
 * the user signed in on, as "yyyy.M.d".
 */
public class SignRecordBean implements Serializable {
    private String readDate;

    public String getReadDate() {
        return readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }
}
