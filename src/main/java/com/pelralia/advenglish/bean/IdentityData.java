/*
 * Holds two lists of strings, IdentityList and examLevel, behind plain accessors.
 */
package com.pelralia.advenglish.bean;

import java.util.List;

public class IdentityData {
    /**
     * The field name starts with a capital letter, while its accessors are getIdentityList and
     * setIdentityList.
     */
    private List<String> IdentityList;
    private List<String> examLevel;

    public List<String> getIdentityList() {
        return IdentityList;
    }

    public void setIdentityList(List<String> IdentityList) {
        this.IdentityList = IdentityList;
    }

    public List<String> getExamLevel() {
        return examLevel;
    }

    public void setExamLevel(List<String> examLevel) {
        this.examLevel = examLevel;
    }
}
