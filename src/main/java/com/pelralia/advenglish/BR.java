package com.pelralia.advenglish;

/**
 * What the data-binding compiler generates for the app: the ids of the binding variables, in the order
 * the app's mapper lists them.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int viewModel = 2;
}
