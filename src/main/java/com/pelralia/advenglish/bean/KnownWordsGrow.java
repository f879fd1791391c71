/*
 * Holds a user's check-in counts and sign-in records, plus two nested groups: growth totals and
 * growth-curve lists. It and both nested classes implement Serializable, so the whole graph can be
 * written with Java serialization. That also requires SignRecordBean to be serializable. Members
 * are plain accessors with no logic.
 */
package com.pelralia.advenglish.bean;

import com.othershe.calendarview.bean.SignRecordBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing the
 * fields therefore changes that id, and forms serialized earlier no longer read back.
 */
public class KnownWordsGrow implements Serializable {

    /**
     * Three separate int counters; nothing here keeps them consistent with one another or with
     * signInRecord.
     */
    private int stopCheckIn;
    private int historyCheckIn;
    private int continuousCheckIn;
    /**
     * Declared as ArrayList rather than List, so the setter needs that concrete type.
     */
    private ArrayList<SignRecordBean> signInRecord;

    private GrowthInfo growthInfo;
    private GrowthCurve growthCurve;


    public int getContinuousCheckIn() {
        return continuousCheckIn;
    }

    public void setContinuousCheckIn(int continuousCheckIn) {
        this.continuousCheckIn = continuousCheckIn;
    }

    public int getHistoryCheckIn() {
        return historyCheckIn;
    }

    public void setHistoryCheckIn(int historyCheckIn) {
        this.historyCheckIn = historyCheckIn;
    }

    public int getStopCheckIn() {
        return stopCheckIn;
    }

    public void setStopCheckIn(int stopCheckIn) {
        this.stopCheckIn = stopCheckIn;
    }

    public void setSignInRecord(ArrayList<SignRecordBean> signInRecord) {
        this.signInRecord = signInRecord;
    }

    public ArrayList<SignRecordBean> getSignInRecord() {
        return signInRecord;
    }

    /**
     * Returns the held object itself, so edits made through it change this record.
     */
    public KnownWordsGrow.GrowthInfo getGrowthInfo() {
        return growthInfo;
    }

    public void setGrowthInfo(KnownWordsGrow.GrowthInfo growthInfo) {
        this.growthInfo = growthInfo;
    }

    public KnownWordsGrow.GrowthCurve getGrowthCurve() {
        return growthCurve;
    }

    public void setGrowthCurve(KnownWordsGrow.GrowthCurve growthCurve) {
        this.growthCurve = growthCurve;
    }

    /**
     * Static nested class holding three lists with nothing tying their lengths together; code that
     * reads them by a shared index must check each size first.
     */
    public static class GrowthCurve implements Serializable {
        private List<String> readDates;
        private List<Integer> readTimes;
        private List<Integer> readWordNums;

        public List<String> getReadDates() {
            return readDates;
        }

        public void setReadDates(List<String> readDates) {
            this.readDates = readDates;
        }

        public List<Integer> getReadTimes() {
            return readTimes;
        }

        public void setReadTimes(List<Integer> readTimes) {
            this.readTimes = readTimes;
        }

        public List<Integer> getReadWordNums() {
            return readWordNums;
        }

        public void setReadWordNums(List<Integer> readWordNums) {
            this.readWordNums = readWordNums;
        }
    }

    /**
     * Totals stored as ints, all 0 until set; readTime and readWordNum are not derived from the
     * curve lists.
     */
    public static class GrowthInfo implements Serializable {
        private int knownWordNum;
        private int readArticleNum;
        private int readTime;
        private int readWordNum;
        private int userId;

        public int getKnownWordNum() {
            return knownWordNum;
        }

        public void setKnownWordNum(int knownWordNum) {
            this.knownWordNum = knownWordNum;
        }

        public int getReadArticleNum() {
            return readArticleNum;
        }

        public void setReadArticleNum(int readArticleNum) {
            this.readArticleNum = readArticleNum;
        }

        public int getReadTime() {
            return readTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }

        public int getReadWordNum() {
            return readWordNum;
        }

        public void setReadWordNum(int readWordNum) {
            this.readWordNum = readWordNum;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

}
