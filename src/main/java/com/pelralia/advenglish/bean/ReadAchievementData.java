/*
 * Holds the results of reading one article: its id, title, lexile and word count, click ratio,
 * accuracy, duration and speed, and reading capability before and after. It also holds three lists
 * of clicked words and the title words. Members are plain accessors and nothing is computed here,
 * so readSpeed is not derived from wordNum and readDuration.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

public class ReadAchievementData {
    private int aid;
    private String title;
    private int lexile;
    private int wordNum;
    /**
     * clickRatio and accuracy are doubles with no range enforced here.
     */
    private double clickRatio;
    private double accuracy;
    /**
     * Stored as a long, but setReadDuration takes an int, so values set through it reach at most
     * Integer.MAX_VALUE before widening.
     */
    private long readDuration;
    private int readSpeed;
    private List<ReadAchievementClickWord> clickWordList;
    /**
     * Both capability values are doubles set independently; no difference between them is kept.
     */
    private double beforeReadingCapability;
    private double readingCapability;

    public double getBeforeReadingCapability() {
        return beforeReadingCapability;
    }

    public void setBeforeReadingCapability(double beforeReadingCapability) {
        this.beforeReadingCapability = beforeReadingCapability;
    }

    public double getReadingCapability() {
        return readingCapability;
    }

    public void setReadingCapability(double readingCapability) {
        this.readingCapability = readingCapability;
    }

    /**
     * Declared after methods, but still ordinary instance fields that are null until set.
     */
    private List<ReadAchievementClickWord> baseClickWord;
    /**
     * clickWordList, baseClickWord and improveClickWord are separate lists of the same type;
     * nothing here checks them for overlap or duplicates.
     */
    private List<ReadAchievementClickWord> improveClickWord;
    private List<WordBean> titleWords;

    public List<ReadAchievementClickWord> getBaseClickWord() {
        return baseClickWord;
    }

    public void setBaseClickWord(List<ReadAchievementClickWord> baseClickWord) {
        this.baseClickWord = baseClickWord;
    }

    public List<ReadAchievementClickWord> getImproveClickWord() {
        return improveClickWord;
    }

    public void setImproveClickWord(List<ReadAchievementClickWord> improveClickWord) {
        this.improveClickWord = improveClickWord;
    }

    public void setTitleWords(List<WordBean> titleWords) {
        this.titleWords = titleWords;
    }

    public List<WordBean> getTitleWords() {
        return titleWords;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public double getClickRatio() {
        return clickRatio;
    }

    public void setClickRatio(double clickRatio) {
        this.clickRatio = clickRatio;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public long getReadDuration() {
        return readDuration;
    }

    public void setReadDuration(int duration) {
        this.readDuration = duration;
    }

    public int getReadSpeed() {
        return readSpeed;
    }

    public void setReadSpeed(int readSpeed) {
        this.readSpeed = readSpeed;
    }

    public List<ReadAchievementClickWord> getClickWordList() {
        return clickWordList;
    }

    public void setClickWordList(List<ReadAchievementClickWord> clickWordList) {
        this.clickWordList = clickWordList;
    }
}
