package com.stkouyu.listener;

/**
 * Stand-in for the SkEgn speech-evaluation SDK (com.stkouyu): what a recording reports.
 */
public abstract class OnRecorderListener {
    public abstract void onStart();

    public abstract void onStartRecordFail(String errorMsg);

    public abstract void onRecordEnd();

    public abstract void onPause();

    /** soundIntensity is the volume, 0-100; vadStatus is 1 while the user speaks. */
    public abstract void onRecording(int vadStatus, int soundIntensity);

    public abstract void onTick(long time, double progress);

    /** The evaluation as JSON. */
    public abstract void onScore(String score);
}
