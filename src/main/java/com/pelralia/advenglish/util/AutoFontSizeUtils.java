package com.pelralia.advenglish.util;

/**
 * Shrinks a text size for text longer than the given number of characters.
 */
public class AutoFontSizeUtils {
    public static float getFontSize(float maxSize, int defaultCount, String content) {
        int length = content == null ? 0 : content.length();
        if (length <= defaultCount || length == 0) {
            return maxSize;
        }
        return maxSize * defaultCount / length;
    }
}
