/*
 * Plain holder for one feedback choice: perception identifies the choice, answer is its text, and
 * checked records whether it is picked.
 */
package com.pelralia.advenglish.bean;

/**
 * One answer to "how hard was this article": perception 1 to 5.
 */
public class FeedBackOptionBean {
    private int perception;
    private String answer;
    /**
     * Starts false, so no option is picked until setChecked(true) is called.
     */
    private boolean checked;

    public int getPerception() {
        return perception;
    }

    public void setPerception(int perception) {
        this.perception = perception;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
