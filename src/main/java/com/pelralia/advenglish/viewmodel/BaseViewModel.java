package com.pelralia.advenglish.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

/**
 * The view model every screen's view model extends. The base screens add it as an observer of their
 * lifecycle.
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {
}
