/*
 * Plain holder for the user's profile, reading levels, listening counts and membership flags, with
 * a getter and setter per field. Unset numbers read as 0, booleans as false and strings as null.
 * So 0 means unset for sex but normal for pause.
 */
package com.pelralia.advenglish.bean;

/**
 * The signed-in user as the server describes it; cached by SPUtil. sex: 0 unset, 1 male, 2 female.
 * pause: 0 normal, 1 VIP frozen, 2 restored. valid: "0" is a member in good standing. garbageTime is the
 * idle time in seconds after which reading time stops counting.
 */
public class UserBean {
    private String sid;
    private String nickName;
    private String headImgUrl;
    private String birthday;
    private int sex;
    private String phoneNumber;
    /**
     * lexile, readingCapability and iCanSayLexile are separate ints, and nothing here derives one
     * from another.
     */
    private int lexile;
    private int readingCapability;
    /**
     * Two counts stored as received; nothing here checks one against the other.
     */
    private int notListenNum;
    private int todayListenNum;
    /**
     * If Gson parses this bean, it maps by field name, so these booleans come from the JSON keys
     * isVip, isUnBuyVip, isUnFinishGuide and isUnFinishTest, though the accessors drop the is
     * prefix.
     */
    private boolean isVip;
    private boolean isUnBuyVip;
    /**
     * Both default to false, so a bean parsed without these keys reads as having finished the
     * guide and the test.
     */
    private boolean isUnFinishGuide;
    private boolean isUnFinishTest;
    private int pause;
    /**
     * Kept as the raw string; it is not parsed into a date here.
     */
    private String pauseStarTime;
    /**
     * A String, so compare it with "0".equals(valid), which also returns false without throwing
     * when valid is null.
     */
    private String valid;
    /**
     * Like pauseStarTime, kept unparsed.
     */
    private String courseEndTime;
    /**
     * Counted in seconds, e.g. 300 means five idle minutes end the count.
     */
    private int garbageTime;
    /**
     * Public, so Kotlin reads it as a property; the accessors keep their Java names.
     */
    public int iCanSayLexile;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public int getReadingCapability() {
        return readingCapability;
    }

    public void setReadingCapability(int readingCapability) {
        this.readingCapability = readingCapability;
    }

    public int getNotListenNum() {
        return notListenNum;
    }

    public void setNotListenNum(int notListenNum) {
        this.notListenNum = notListenNum;
    }

    public int getTodayListenNum() {
        return todayListenNum;
    }

    public void setTodayListenNum(int todayListenNum) {
        this.todayListenNum = todayListenNum;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public boolean isUnBuyVip() {
        return isUnBuyVip;
    }

    public void setUnBuyVip(boolean isUnBuyVip) {
        this.isUnBuyVip = isUnBuyVip;
    }

    public boolean isUnFinishGuide() {
        return isUnFinishGuide;
    }

    public void setUnFinishGuide(boolean isUnFinishGuide) {
        this.isUnFinishGuide = isUnFinishGuide;
    }

    public boolean isUnFinishTest() {
        return isUnFinishTest;
    }

    public void setUnFinishTest(boolean isUnFinishTest) {
        this.isUnFinishTest = isUnFinishTest;
    }

    public int getPause() {
        return pause;
    }

    public void setPause(int pause) {
        this.pause = pause;
    }

    public String getPauseStarTime() {
        return pauseStarTime;
    }

    public void setPauseStarTime(String pauseStarTime) {
        this.pauseStarTime = pauseStarTime;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public int getGarbageTime() {
        return garbageTime;
    }

    public void setGarbageTime(int garbageTime) {
        this.garbageTime = garbageTime;
    }

    public int getiCanSayLexile() {
        return iCanSayLexile;
    }

    public void setiCanSayLexile(int iCanSayLexile) {
        this.iCanSayLexile = iCanSayLexile;
    }
}
