/*
 * Builds the text recursively, hundreds first, from the ten characters in DIGITS.
 */
package com.pelralia.advenglish.util;

/**
 * Numbers as Chinese text.
 */
public class NumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 1 gives 一, 10 十, 12 十二, 23 二十三, 105 一百零五.
     */
    public static String int2chineseNum(int num) {
        if (num < 10) {
            return num < 0 ? "负" + int2chineseNum(-num) : DIGITS[num];
        }
        if (num < 20) {
            return "十" + (num % 10 == 0 ? "" : DIGITS[num % 10]);
        }
        if (num < 100) {
            return DIGITS[num / 10] + "十" + (num % 10 == 0 ? "" : DIGITS[num % 10]);
        }
        int rest = num % 100;
        // The under-20 branch drops the leading one, so 115 adds "一" before "十五". A rest under 10
        // adds "零", so 105 ends in "零五".
        String tail = rest == 0 ? "" : (rest < 10 ? "零" + DIGITS[rest] : (rest < 20 ? "一" : "") + int2chineseNum(rest));
        return int2chineseNum(num / 100) + "百" + tail;
    }
}
