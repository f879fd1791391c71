/*
 * Exposes typed references to the views of the header_holographic layout, which has more than one
 * variant, and provides the same inflate and bind factories as the other bindings here. Fields
 * annotated @Nullable hold views that exist in only one variant. HeaderHolographicBindingImpl
 * fills imageView and textView5 and leaves them null in HeaderHolographicBindingSw600dpImpl, while
 * layout and layout2 are the reverse. All other fields are non-null in both subclasses. Which
 * subclass a factory returns depends on the layout variant the inflater resolved.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.pelralia.advenglish.R;

public abstract class HeaderHolographicBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRbn;

  @NonNull
  public final TextView bgClickCount;

  @NonNull
  public final CardView card;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final TextView clickCount;

  /**
   * Null when the sw600dp variant is bound, so callers must check before use.
   */
  @Nullable
  public final ImageView imageView;

  @NonNull
  public final ImageView ivChartInfo;

  @NonNull
  public final TextView ivHistoryAchievement;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ImageView ivWordData;

  /**
   * Set only by the sw600dp variant, where it holds a LinearLayoutCompat, and null otherwise.
   */
  @Nullable
  public final LinearLayoutCompat layout;

  /**
   * Set only by the sw600dp variant; the default variant leaves it null.
   */
  @Nullable
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout llAchievement;

  @NonNull
  public final LinearLayout llWordOverview;

  @NonNull
  public final RadioButton monthRbn;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View nickTv;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Set only by the default variant and null under sw600dp.
   */
  @Nullable
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDataWord;

  @NonNull
  public final TextView tvReadWordNumTitle;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordKnow;

  @NonNull
  public final TextView tvWordNoKnow;

  @NonNull
  public final TextView tvWordRead;

  @NonNull
  public final TextView tvWordTitle;

  @NonNull
  public final TextView tvWz;

  @NonNull
  public final TextView tvWz1;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  protected HeaderHolographicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRbn, TextView bgClickCount, CardView card, CombinedChart chart,
      TextView clickCount, ImageView imageView, ImageView ivChartInfo, TextView ivHistoryAchievement,
      ImageView ivMainBg, ImageView ivWordData, LinearLayoutCompat layout, LinearLayout layout2,
      LinearLayout llAchievement, LinearLayout llWordOverview, RadioButton monthRbn, View nickTv,
      TextView readCount, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView tvDataWord, TextView tvReadWordNumTitle, TextView tvWordCount,
      TextView tvWordKnow, TextView tvWordNoKnow, TextView tvWordRead, TextView tvWordTitle,
      TextView tvWz, TextView tvWz1, RadioGroup typeRg, TextView typeTv, View view2, View view3,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRbn = allRbn;
    this.bgClickCount = bgClickCount;
    this.card = card;
    this.chart = chart;
    this.clickCount = clickCount;
    this.imageView = imageView;
    this.ivChartInfo = ivChartInfo;
    this.ivHistoryAchievement = ivHistoryAchievement;
    this.ivMainBg = ivMainBg;
    this.ivWordData = ivWordData;
    this.layout = layout;
    this.layout2 = layout2;
    this.llAchievement = llAchievement;
    this.llWordOverview = llWordOverview;
    this.monthRbn = monthRbn;
    this.nickTv = nickTv;
    this.readCount = readCount;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDataWord = tvDataWord;
    this.tvReadWordNumTitle = tvReadWordNumTitle;
    this.tvWordCount = tvWordCount;
    this.tvWordKnow = tvWordKnow;
    this.tvWordNoKnow = tvWordNoKnow;
    this.tvWordRead = tvWordRead;
    this.tvWordTitle = tvWordTitle;
    this.tvWz = tvWz;
    this.tvWz1 = tvWz1;
    this.typeRg = typeRg;
    this.typeTv = typeTv;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static HeaderHolographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills the component from DataBindingUtil.getDefaultComponent() and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHolographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_holographic into root, attaching it only when attachToRoot
    // is true, then binds the tree and returns the variant's subclass.
    return ViewDataBinding.<HeaderHolographicBinding>inflateInternal(inflater, R.layout.header_holographic, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHolographicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHolographicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container.
    return ViewDataBinding.<HeaderHolographicBinding>inflateInternal(inflater, R.layout.header_holographic, null, false, component);
  }

  public static HeaderHolographicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderHolographicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from header_holographic. Casting to the abstract
    // type covers the subclass of either variant.
    return (HeaderHolographicBinding)bind(component, view, R.layout.header_holographic);
  }
}
