/*
 * Defines the typed handle for the activity_read_achievement layout. It exposes each view that has
 * an id as a final field, keeps the bound ReadAchievementData, and offers static inflate and bind
 * entry points. A concrete subclass looks the views up and hands them to the constructor, which
 * stores them once. setData is abstract so the subclass can record a dirty bit and schedule a
 * rebind. The usual order is inflate, then setData; the texts are written on the next binding
 * pass, not inside setData.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.bean.ReadAchievementData;

/**
 * Abstract base: callers only see these fields and methods, while the subclass supplies the view
 * lookup and the logic that turns the data into view text.
 */
public abstract class ActivityReadAchievementBinding extends ViewDataBinding {
  @NonNull
  public final View achievementCard;

  @NonNull
  public final ConstraintLayout clReadData;

  @NonNull
  public final LinearLayout clUnKnowAndSpeed;

  @NonNull
  public final ConstraintLayout clUnKnowSummarize;

  @NonNull
  public final ImageView ivAbility;

  @NonNull
  public final ImageView ivAchievement;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivContinueRead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView ivTbTip1;

  @NonNull
  public final TextView ivTbTip2;

  @NonNull
  public final TextView ivTbTip3;

  @NonNull
  public final LinearLayout llFold;

  @NonNull
  public final RecyclerView rvArticleTitle;

  @NonNull
  public final RecyclerView rvFold;

  @NonNull
  public final RecyclerView rvUnKnow;

  @NonNull
  public final NestedScrollView scrollViewRoot;

  /**
   * A nested binding for an included layout, so the title bar's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final BaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAbility;

  @NonNull
  public final TextView tvCorrectRatio;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvReadDataTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedKey;

  @NonNull
  public final TextView tvTbTip1;

  @NonNull
  public final TextView tvTbTip2;

  @NonNull
  public final TextView tvTbTip3;

  @NonNull
  public final TextView tvTotalUnKnowWord;

  @NonNull
  public final TextView tvUnKnowWordRatio;

  @NonNull
  public final TextView tvUnKnowWordRatioKey;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Holds the last value passed to setData; getData returns it and the subclass's binding pass
   * reads it. It is null until setData is first called.
   */
  @Bindable
  protected ReadAchievementData mData;

  /**
   * Stores every view reference exactly as handed in. _localFieldCount tells the base class how
   * many observed local fields, such as the included title bar, it must track.
   */
  protected ActivityReadAchievementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View achievementCard, ConstraintLayout clReadData, LinearLayout clUnKnowAndSpeed,
      ConstraintLayout clUnKnowSummarize, ImageView ivAbility, ImageView ivAchievement,
      ImageView ivArrow, ImageView ivContinueRead, ImageView ivShare, TextView ivTbTip1,
      TextView ivTbTip2, TextView ivTbTip3, LinearLayout llFold, RecyclerView rvArticleTitle,
      RecyclerView rvFold, RecyclerView rvUnKnow, NestedScrollView scrollViewRoot,
      BaseTitleBarBinding titleBar, TextView tvAbility, TextView tvCorrectRatio, TextView tvFold,
      TextView tvLevel, TextView tvReadDataTitle, TextView tvSpeed, TextView tvSpeedKey,
      TextView tvTbTip1, TextView tvTbTip2, TextView tvTbTip3, TextView tvTotalUnKnowWord,
      TextView tvUnKnowWordRatio, TextView tvUnKnowWordRatioKey, TextView tvWord, View v1, View v2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementCard = achievementCard;
    this.clReadData = clReadData;
    this.clUnKnowAndSpeed = clUnKnowAndSpeed;
    this.clUnKnowSummarize = clUnKnowSummarize;
    this.ivAbility = ivAbility;
    this.ivAchievement = ivAchievement;
    this.ivArrow = ivArrow;
    this.ivContinueRead = ivContinueRead;
    this.ivShare = ivShare;
    this.ivTbTip1 = ivTbTip1;
    this.ivTbTip2 = ivTbTip2;
    this.ivTbTip3 = ivTbTip3;
    this.llFold = llFold;
    this.rvArticleTitle = rvArticleTitle;
    this.rvFold = rvFold;
    this.rvUnKnow = rvUnKnow;
    this.scrollViewRoot = scrollViewRoot;
    this.titleBar = titleBar;
    this.tvAbility = tvAbility;
    this.tvCorrectRatio = tvCorrectRatio;
    this.tvFold = tvFold;
    this.tvLevel = tvLevel;
    this.tvReadDataTitle = tvReadDataTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedKey = tvSpeedKey;
    this.tvTbTip1 = tvTbTip1;
    this.tvTbTip2 = tvTbTip2;
    this.tvTbTip3 = tvTbTip3;
    this.tvTotalUnKnowWord = tvTotalUnKnowWord;
    this.tvUnKnowWordRatio = tvUnKnowWordRatio;
    this.tvUnKnowWordRatioKey = tvUnKnowWordRatioKey;
    this.tvWord = tvWord;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so view text changes
   * later rather than during this call.
   */
  public abstract void setData(@Nullable ReadAchievementData data);

  @Nullable
  public ReadAchievementData getData() {
    return mData;
  }

  @NonNull
  public static ActivityReadAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent overload below. Each one inflates
    // R.layout.activity_read_achievement, so the returned binding always matches this layout.
    return ViewDataBinding.<ActivityReadAchievementBinding>inflateInternal(inflater, R.layout.activity_read_achievement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityReadAchievementBinding>inflateInternal(inflater, R.layout.activity_read_achievement, null, false, component);
  }

  public static ActivityReadAchievementBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadAchievementBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base class check which layout the view came from before the
    // result is cast to this type.
    return (ActivityReadAchievementBinding)bind(component, view, R.layout.activity_read_achievement);
  }
}
