package com.stkouyu.setting;

/**
 * Stand-in for the SkEgn speech-evaluation SDK (com.stkouyu): what to evaluate. coreType names the
 * kind of evaluation ("sent.eval" for a sentence) and refText the text the user reads.
 */
public class RecordSetting {
    private String coreType;
    private String refText;

    public String getCoreType() {
        return coreType;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }
}
