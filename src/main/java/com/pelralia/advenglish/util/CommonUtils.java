/*
 * Maps scores to resource ids. An accuracy fraction picks one of four colour and icon pairs, a
 * click level picks one of five, and each lookup resolves the id through ContextCompat with the
 * caller's context. The private arrays are parallel: ACCURACY_COLORS and ACCURACY_ICONS must keep
 * the same length and order, and so must the two click arrays. formatSeconds turns a duration into
 * the hour, minute and second text.
 */
package com.pelralia.advenglish.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelralia.advenglish.R;

/**
 * Shared colours and texts of the article lists.
 */
public class CommonUtils {
    /**
     * The label colour of each article type, indexed by type - 1.
     */
    public static int[] colorArray = {
            R.color.color_007AFF, R.color.color_FF7A38, R.color.color_FF089C7B, R.color.color_FF375F,
            R.color.color_0096DB, R.color.color_507490, R.color.color_28A3FE, R.color.color_FFDA1616,
            R.color.color_48484A, R.color.color_00A2FF, R.color.color_FF007AFF, R.color.color_AEAEB2,
            R.color.color_click_ratio_3, R.color.color_correct_ratio_4};

    private static final int[] ACCURACY_COLORS = {R.color.color_correct_ratio_1, R.color.color_correct_ratio_2,
            R.color.color_correct_ratio_3, R.color.color_correct_ratio_4};
    private static final int[] ACCURACY_ICONS = {R.drawable.ic_correct_ratio_1, R.drawable.ic_correct_ratio_2,
            R.drawable.ic_correct_ratio_3, R.drawable.ic_correct_ratio_4};
    private static final int[] CLICK_COLORS = {R.color.color_click_ratio_1, R.color.color_click_ratio_2,
            R.color.color_click_ratio_3, R.color.color_click_ratio_4, R.color.color_click_ratio_5};
    private static final int[] CLICK_ICONS = {R.drawable.ic_click_ratio_1, R.drawable.ic_click_ratio_2,
            R.drawable.ic_click_ratio_3, R.drawable.ic_click_ratio_4, R.drawable.ic_click_ratio_5};

    public static int[] getColorArray() {
        // Returns the array itself, not a copy, so writing to it changes colorArray for every
        // caller.
        return colorArray;
    }

    /**
     * Seconds as "01时02分05秒", or "02分05秒" under an hour.
     */
    public static String formatSeconds(long seconds) {
        // For 3725: hours is 1; 3725 % 3600 = 125, and 125 / 60 gives minutes 2; 3725 % 60 gives
        // 5.
        long hours = seconds / 3600, minutes = seconds % 3600 / 60, rest = seconds % 60;
        return hours > 0 ? String.format("%02d时%02d分%02d秒", hours, minutes, rest) : String.format("%02d分%02d秒", minutes, rest);
    }

    /**
     * Accuracy buckets [0, 0.5), [0.5, 0.75), [0.75, 1); anything else is the fourth.
     */
    private static int accuracyLevel(double accuracy) {
        // Each lower bound is inclusive: 0.5 falls in bucket 1 and 0.75 in bucket 2, so 0.75
        // yields color_correct_ratio_3. A value of 1.0 or more takes bucket 3.
        return accuracy >= 0 && accuracy < 0.5 ? 0 : accuracy >= 0.5 && accuracy < 0.75 ? 1 : accuracy >= 0.75 && accuracy < 1 ? 2 : 3;
    }

    /**
     * Click levels 1 to 5; any other level counts as 1.
     */
    private static int clickLevel(int colorLevel) {
        // Shifts the 1-based level to an array index: 3 becomes 2, while 0 or 6 become 0.
        return colorLevel >= 1 && colorLevel <= 5 ? colorLevel - 1 : 0;
    }

    public static int getAccuracyColor(Context context, double accuracy) {
        return ContextCompat.getColor(context, ACCURACY_COLORS[accuracyLevel(accuracy)]);
    }

    public static Drawable getAccuracyDrawable(Context context, double accuracy) {
        return ContextCompat.getDrawable(context, ACCURACY_ICONS[accuracyLevel(accuracy)]);
    }

    public static int getClickRatioColor(Context context, int colorLevel) {
        return ContextCompat.getColor(context, CLICK_COLORS[clickLevel(colorLevel)]);
    }

    public static Drawable getClickRatioLeftDrawable(Context context, int colorLevel) {
        return ContextCompat.getDrawable(context, CLICK_ICONS[clickLevel(colorLevel)]);
    }
}
