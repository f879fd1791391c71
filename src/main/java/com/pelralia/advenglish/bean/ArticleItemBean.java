/*
 * Holds one article and the reader's results for it: identifiers, word count and lexile, the title
 * and body split into WordBean lists, questions, category, display values, scores and reading
 * time. Members are plain getters and setters with no logic. Lists are kept by reference, and
 * unset fields stay 0, 0.0 or null.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

public class ArticleItemBean {
    private int id;
    /**
     * Kept apart from id; nothing in this class links the two.
     */
    private int aid;
    private int wordNum;
    private int lexile;
    private String title;
    /**
     * Free text; this class does not relate it to readDuration or readDate.
     */
    private String readTime;
    private List<WordBean> titleWords1;
    /**
     * The outer list holds paragraphs, each an inner list of words, so paragraphs.get(1).get(0) is
     * the first word of the second paragraph. An empty paragraph is just an empty inner list.
     */
    private List<List<WordBean>> paragraphs;
    private List<WordBean> contentWords1;
    private List<QuestionBean> questionList1;
    /**
     * type, typeName and typeId are three separate fields, and the setters never keep them in
     * step.
     */
    private int type;
    private String typeName;
    private int typeId;
    private String cover;
    private int color;
    private int evaluate;
    /**
     * accuracy and clickRatio are doubles with no range enforced here.
     */
    private double accuracy;
    private double clickRatio;
    /**
     * Nested lists of floats with no fixed shape; the inner lists may differ in length.
     */
    private List<List<Float>> clickTooHard;
    private String stage;
    private String readDate;
    /**
     * A boxed Long, so it can be null; unboxing a null value into a long throws
     * NullPointerException, so callers check first.
     */
    private Long readDuration;

    public String getReadDate() {
        return readDate;
    }

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public Long getReadDuration() {
        return readDuration;
    }

    public void setReadDuration(Long readDuration) {
        this.readDuration = readDuration;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getClickRatio() {
        return clickRatio;
    }

    public void setClickRatio(double clickRatio) {
        this.clickRatio = clickRatio;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setClickTooHard(List<List<Float>> clickTooHardList) {
        this.clickTooHard = clickTooHardList;
    }

    public List<List<Float>> getClickTooHard() {
        return clickTooHard;
    }

    public List<WordBean> getContentWords1() {
        return contentWords1;
    }

    public void setContentWords1(List<WordBean> contentWords1) {
        this.contentWords1 = contentWords1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public List<WordBean> getTitleWords1() {
        return titleWords1;
    }

    public void setTitleWords1(List<WordBean> titleWords1) {
        this.titleWords1 = titleWords1;
    }

    public List<List<WordBean>> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<List<WordBean>> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public List<QuestionBean> getQuestionList1() {
        return questionList1;
    }

    public void setQuestionList1(List<QuestionBean> questionList1) {
        this.questionList1 = questionList1;
    }

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }


}
