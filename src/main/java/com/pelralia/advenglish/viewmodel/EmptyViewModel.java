/*
 * Gives screens with no data of their own a BaseViewModel with no added state.
 */
package com.pelralia.advenglish.viewmodel;

public class EmptyViewModel extends BaseViewModel {

}
