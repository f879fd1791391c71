/*
 * Holds a question as tokens: the title and each option are lists of WordBean, so they can be
 * shown word by word like article text.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

/**
 * A reading question. answer is the 1-based correct option; select is the user's 1-based choice, 0 while
 * unanswered.
 */
public class QuestionBean {
    private List<WordBean> title;
    private List<List<WordBean>> options;
    /**
     * Options are counted from 1: answer 2 means options.get(1), and select equal to answer marks
     * a correct reply.
     */
    private int answer;
    private int select;

    public List<WordBean> getTitle() {
        return title;
    }

    public void setTitle(List<WordBean> title) {
        this.title = title;
    }

    public List<List<WordBean>> getOptions() {
        return options;
    }

    public void setOptions(List<List<WordBean>> options) {
        this.options = options;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

}
