/*
 * Abstract binding for activity_pinyin_analysis_listen that exposes nineteen views of that layout
 * as public final fields. The fields are filled once by the protected constructor from arguments
 * that a subclass resolves from the inflated tree. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with this layout id. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent(). No variables or observable fields are declared here.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public abstract class ActivityPinyinAnalysisListenBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardMenu;
    /**
     * Typed as the project's own CircleImageView class, so a subclass must pass a view of that
     * exact class.
     */
    @NonNull
    public final com.pelralia.advenglish.ui.view.CircleImageView circleImageView;
    /**
     * Declared as a ScrollView, so this field refers to the scroll container itself.
     */
    @NonNull
    public final android.widget.ScrollView clWord;
    /**
     * Declared as a FrameLayout, whatever its name suggests.
     */
    @NonNull
    public final android.widget.FrameLayout consLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPrev;
    @NonNull
    public final android.widget.ImageView ivStart;
    @NonNull
    public final android.widget.ImageView ivTimer;
    /**
     * Typed as a LinearLayout, separate from cardMenu, which is a CardView.
     */
    @NonNull
    public final android.widget.LinearLayout menuLayout;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCurrentPlay;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvSwitchCover;
    @NonNull
    public final android.widget.TextView tvSwitchWord;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalDuration;

    /**
     * The parameters follow field-name order, not view order. Six are ImageViews and seven are
     * TextViews, so swapping two arguments of the same type still compiles but wires the wrong
     * view to a field.
     */
    protected ActivityPinyinAnalysisListenBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardMenu, com.pelralia.advenglish.ui.view.CircleImageView circleImageView, android.widget.ScrollView clWord, android.widget.FrameLayout consLayout, android.widget.ImageView ivBack, android.widget.ImageView ivBg, android.widget.ImageView ivNext, android.widget.ImageView ivPrev, android.widget.ImageView ivStart, android.widget.ImageView ivTimer, android.widget.LinearLayout menuLayout, android.widget.SeekBar seekBar, android.widget.TextView tvContent, android.widget.TextView tvCurrentPlay, android.widget.TextView tvSpeed, android.widget.TextView tvSwitchCover, android.widget.TextView tvSwitchWord, android.widget.TextView tvTitle, android.widget.TextView tvTotalDuration) {
        // _localFieldCount is the number of observable slots; the subclasses shown pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMenu = cardMenu;
        this.circleImageView = circleImageView;
        this.clWord = clWord;
        this.consLayout = consLayout;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.ivStart = ivStart;
        this.ivTimer = ivTimer;
        this.menuLayout = menuLayout;
        this.seekBar = seekBar;
        this.tvContent = tvContent;
        this.tvCurrentPlay = tvCurrentPlay;
        this.tvSpeed = tvSpeed;
        this.tvSwitchCover = tvSwitchCover;
        this.tvSwitchWord = tvSwitchWord;
        this.tvTitle = tvTitle;
        this.tvTotalDuration = tvTotalDuration;
    }

    @NonNull
    public static ActivityPinyinAnalysisListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPinyinAnalysisListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload with a parent is where the other inflate overloads that take a parent end
        // up; it fixes the layout id to activity_pinyin_analysis_listen.
        return ViewDataBinding.<ActivityPinyinAnalysisListenBinding>inflateInternal(inflater, R.layout.activity_pinyin_analysis_listen, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPinyinAnalysisListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPinyinAnalysisListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree comes back detached and without parent layout parameters, because the parent is
        // null and attach is false.
        return ViewDataBinding.<ActivityPinyinAnalysisListenBinding>inflateInternal(inflater, R.layout.activity_pinyin_analysis_listen, null, false, component);
    }

    @NonNull
    public static ActivityPinyinAnalysisListenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPinyinAnalysisListenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_pinyin_analysis_listen tree.
        return (ActivityPinyinAnalysisListenBinding)bind(component, view, R.layout.activity_pinyin_analysis_listen);
    }
}
