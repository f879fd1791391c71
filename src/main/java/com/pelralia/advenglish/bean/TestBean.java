/*
 * Declares an empty class with no fields or methods.
 */
package com.pelralia.advenglish.bean;

public class TestBean {
}
