/*
 * Holds one mutable static flag, isRelease, which starts as true.
 */
package com.pelralia.advenglish.base;

public class GlobalConstant {
    public static boolean isRelease = true;
}
