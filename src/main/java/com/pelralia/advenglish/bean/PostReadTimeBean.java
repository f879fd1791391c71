/*
 * Carries two ints, a lexile value and a readDetailId, each 0 until set, behind plain getters and
 * setters.
 */
package com.pelralia.advenglish.bean;

public class PostReadTimeBean {
    private int lexile;
    private int readDetailId;

    public int getLexile() {
        return lexile;
    }

    public void setLexile(int lexile) {
        this.lexile = lexile;
    }

    public int getReadDetailId() {
        return readDetailId;
    }

    public void setReadDetailId(int readDetailId) {
        this.readDetailId = readDetailId;
    }
}
