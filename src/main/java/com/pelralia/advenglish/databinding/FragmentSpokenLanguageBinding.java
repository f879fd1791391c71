/*
 * Holds typed references to the views of the fragment_spoken_language layout and offers static
 * factories that produce them. The inflate overloads and bind all pass
 * R.layout.fragment_spoken_language to ViewDataBinding. The library then builds a concrete
 * subclass, which calls the protected constructor with the views found in the inflated tree. The
 * overloads without a component argument fill it from DataBindingUtil.getDefaultComponent(). Each
 * view field is final and set once in the constructor, so callers read them directly after
 * inflating.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;

import jaygoo.widget.wlv.WaveLineView;

public abstract class FragmentSpokenLanguageBinding extends ViewDataBinding {
  @NonNull
  public final Group groupModel;

  @NonNull
  public final Group groupPlayback;

  @NonNull
  public final ImageView ivAudioModel;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivEnglishModel;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivRePlay;

  @NonNull
  public final RecyclerView rvEnglish;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSoundRecordTime;

  @NonNull
  public final WaveLineView viewWave;

  /**
   * Subclasses must pass the views in exactly this parameter order, and each one is stored
   * unchanged in the field of the same name. _localFieldCount is handed to ViewDataBinding as the
   * number of observable fields it tracks.
   */
  protected FragmentSpokenLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupModel, Group groupPlayback, ImageView ivAudioModel, ImageFilterView ivCover,
      ImageView ivEnglishModel, ImageView ivMicrophone, ImageView ivPlay, ImageView ivPlayback,
      ImageView ivRePlay, RecyclerView rvEnglish, TextView tvChinese, TextView tvDelete,
      TextView tvSoundRecordTime, WaveLineView viewWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupModel = groupModel;
    this.groupPlayback = groupPlayback;
    this.ivAudioModel = ivAudioModel;
    this.ivCover = ivCover;
    this.ivEnglishModel = ivEnglishModel;
    this.ivMicrophone = ivMicrophone;
    this.ivPlay = ivPlay;
    this.ivPlayback = ivPlayback;
    this.ivRePlay = ivRePlay;
    this.rvEnglish = rvEnglish;
    this.tvChinese = tvChinese;
    this.tvDelete = tvDelete;
    this.tvSoundRecordTime = tvSoundRecordTime;
    this.viewWave = viewWave;
  }

  @NonNull
  public static FragmentSpokenLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpokenLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // then binds the resulting tree and returns the subclass instance.
    return ViewDataBinding.<FragmentSpokenLanguageBinding>inflateInternal(inflater, R.layout.fragment_spoken_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpokenLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpokenLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is left detached, so the caller
    // must add the root view to a container itself.
    return ViewDataBinding.<FragmentSpokenLanguageBinding>inflateInternal(inflater, R.layout.fragment_spoken_language, null, false, component);
  }

  public static FragmentSpokenLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpokenLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_spoken_language. The
    // component argument goes first, matching the parameter order of ViewDataBinding.bind.
    return (FragmentSpokenLanguageBinding)bind(component, view, R.layout.fragment_spoken_language);
  }
}
