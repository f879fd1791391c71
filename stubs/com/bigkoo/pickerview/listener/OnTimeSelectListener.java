package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told the date
 * picked.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
