/*
 * Holds feedback for an article: an int lexile, a list of integer options and a nested record of
 * per-user counters. Every member is a plain getter or setter with no checks. Objects and lists
 * are stored and returned by reference, unset ints read as 0 and unset references as null.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

public class ArticleFeedbackData {

    private int lexile;
    private LexileDetectionDomainBean lexileDetectionDomain;
    /**
     * Null until set; the getter hands back the same list, so changes a caller makes show up in
     * this object.
     */
    private List<Integer> option;

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public LexileDetectionDomainBean getLexileDetectionDomain() {
        return lexileDetectionDomain;
    }

    public void setLexileDetectionDomain(LexileDetectionDomainBean lexileDetectionDomain) {
        this.lexileDetectionDomain = lexileDetectionDomain;
    }

    public List<Integer> getOption() {
        return option;
    }

    public void setOption(List<Integer> option) {
        this.option = option;
    }

    /**
     * Static nested class, so it can be created without an outer ArticleFeedbackData.
     */
    public static class LexileDetectionDomainBean {

        private int id;
        private int userId;
        private String identity;
        /**
         * Five separate int counters, tooEasy, easy, okay, hard and tooHard; nothing here sums or
         * bounds them.
         */
        private int tooEasy;
        private int easy;
        private int okay;
        private int hard;
        private int tooHard;
        /**
         * Stored as a plain int; nothing here derives it from the counters above.
         */
        private int testCapability;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getTooEasy() {
            return tooEasy;
        }

        public void setTooEasy(int tooEasy) {
            this.tooEasy = tooEasy;
        }

        public int getEasy() {
            return easy;
        }

        public void setEasy(int easy) {
            this.easy = easy;
        }

        public int getOkay() {
            return okay;
        }

        public void setOkay(int okay) {
            this.okay = okay;
        }

        public int getHard() {
            return hard;
        }

        public void setHard(int hard) {
            this.hard = hard;
        }

        public int getTooHard() {
            return tooHard;
        }

        public void setTooHard(int tooHard) {
            this.tooHard = tooHard;
        }

        public int getTestCapability() {
            return testCapability;
        }

        public void setTestCapability(int testCapability) {
            this.testCapability = testCapability;
        }
    }
}
