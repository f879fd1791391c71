/*
 * Holds one clicked word with its pronunciation text and a list of WordBean entries in
 * sentenceList, all null until set.
 */
package com.pelralia.advenglish.bean;

import java.util.ArrayList;

public class ReadAchievementClickWord {
    private String clickWord;
    private String pronunciation;
    /**
     * Typed as ArrayList, and the setter keeps the caller's list itself rather than a copy.
     */
    private ArrayList<WordBean> sentenceList;

    public void setClickWord(String word) {
        this.clickWord = word;
    }


    public String getClickWord() {
        return clickWord;
    }


    public void setSentenceList(ArrayList<WordBean> sentenceList) {
        this.sentenceList = sentenceList;
    }


    public ArrayList<WordBean> getSentenceList() {
        return sentenceList;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getPronunciation() {
        return pronunciation;
    }
}
