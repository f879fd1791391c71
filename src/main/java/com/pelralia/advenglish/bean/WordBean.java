package com.pelralia.advenglish.bean;

/**
 * One token of an article, title or question. A word of a phrase knows how many phrase words stand
 * before (front) and after (tail) it; "\n\n" marks a paragraph break.
 */
public class WordBean {
    private String word;
    private boolean isClick;
    private int coreWord;
    private boolean isPhrase;
    private int front;
    private int tail;
    private int colorId;
    private int highlight;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public int getCoreWord() {
        return coreWord;
    }

    public void setCoreWord(int coreWord) {
        this.coreWord = coreWord;
    }

    public boolean isPhrase() {
        return isPhrase;
    }

    public void setPhrase(boolean isPhrase) {
        this.isPhrase = isPhrase;
    }

    public int getFront() {
        return front;
    }

    public void setFront(int front) {
        this.front = front;
    }

    public int getTail() {
        return tail;
    }

    public void setTail(int tail) {
        this.tail = tail;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

}
