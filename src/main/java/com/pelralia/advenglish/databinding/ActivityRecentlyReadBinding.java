/*
 * Defines the typed handle for the activity_recently_read layout: an included title bar binding, a
 * RecyclerView and a SmartRefreshLayout, plus a bound RecentlyReadViewModel. Static inflate and
 * bind methods create a new binding or wrap an existing view. setViewModel is abstract so a
 * concrete subclass can record the change and schedule a rebind.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.viewmodel.RecentlyReadViewModel;

public abstract class ActivityRecentlyReadBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout; its views are reached through this object.
   */
  @NonNull
  public final BaseTitleBarBinding TopBar;

  @NonNull
  public final RecyclerView rvRecentlyRead;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds the value set by setViewModel and returned by getViewModel. It is null until
   * setViewModel is first called.
   */
  @Bindable
  protected RecentlyReadViewModel mViewModel;

  /**
   * Stores the view references once; the subclass supplies them from its own lookup.
   */
  protected ActivityRecentlyReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleBarBinding TopBar, RecyclerView rvRecentlyRead,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TopBar = TopBar;
    this.rvRecentlyRead = rvRecentlyRead;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable RecentlyReadViewModel viewModel);

  @Nullable
  public RecentlyReadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves to R.layout.activity_recently_read.
    return ViewDataBinding.<ActivityRecentlyReadBinding>inflateInternal(inflater, R.layout.activity_recently_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<ActivityRecentlyReadBinding>inflateInternal(inflater, R.layout.activity_recently_read, null, false, component);
  }

  public static ActivityRecentlyReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentlyReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can check the view's origin before the cast.
    return (ActivityRecentlyReadBinding)bind(component, view, R.layout.activity_recently_read);
  }
}
