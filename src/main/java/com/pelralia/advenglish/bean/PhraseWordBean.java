/*
 * Pairs a word string with a checked flag; the flag starts false and the word stays null until
 * set.
 */
package com.pelralia.advenglish.bean;

public class PhraseWordBean {
    private boolean checked;
    private String word;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
