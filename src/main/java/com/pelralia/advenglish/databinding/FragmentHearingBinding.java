/*
 * Abstract binding for the fragment_hearing layout that exposes 28 of its views as public final
 * fields, so code can reach them without findViewById. A subclass maps the inflated hierarchy into
 * an array and hands each view to the protected constructor in parameter order. The static inflate
 * and bind methods create or attach that subclass through ViewDataBinding. The non-deprecated
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones that
 * take it explicitly.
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

public abstract class FragmentHearingBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so it points at the same inflated
     * view for as long as the binding lives; the view's own state, such as text, visibility or
     * listeners, is still changed through it.
     */
    @NonNull
    public final android.widget.LinearLayout TopicGroup;
    @NonNull
    public final android.widget.ImageView ivAnswerStatus;
    @NonNull
    public final android.widget.ImageView ivContentPlaying;
    @NonNull
    public final android.widget.ImageView ivDetails;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPrevious;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final android.widget.ImageView ivRefreshTip;
    @NonNull
    public final android.widget.ImageView ivStartBtn;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    /**
     * Typed as the androidx NestedScrollView, so the matching view in the layout must be that
     * class or the subclass's cast fails.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * Exposed as the RecyclerView itself; any adapter or layout manager has to be set by the code
     * using this binding, because nothing here assigns one.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvQuestion;
    @NonNull
    public final android.widget.SeekBar seekBar;
    @NonNull
    public final android.widget.TextView tvCurrentPlay;
    @NonNull
    public final android.widget.TextView tvDetailsClickRate;
    @NonNull
    public final android.widget.TextView tvDetailsDate;
    @NonNull
    public final android.widget.TextView tvDetailsDifficulty;
    @NonNull
    public final android.widget.TextView tvDetailsDistance;
    @NonNull
    public final android.widget.TextView tvDetailsReadRate;
    @NonNull
    public final android.widget.TextView tvDetailsReadTime;
    @NonNull
    public final android.widget.TextView tvDetailsTitle;
    @NonNull
    public final android.widget.TextView tvQuestionTitle;
    @NonNull
    public final android.widget.TextView tvSwitchContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalDuration;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewBlock;
    @NonNull
    public final android.view.View viewRefreshTip;

    /**
     * Parameters come in the same order as the field declarations, which is not the order of the
     * layout's id slots, and a subclass must pass each view in this position. _localFieldCount
     * sets how many observable fields the base class tracks.
     */
    protected FragmentHearingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout TopicGroup, android.widget.ImageView ivAnswerStatus, android.widget.ImageView ivContentPlaying, android.widget.ImageView ivDetails, android.widget.ImageView ivNext, android.widget.ImageView ivPrevious, android.widget.ImageView ivRefresh, android.widget.ImageView ivRefreshTip, android.widget.ImageView ivStartBtn, android.widget.ImageView ivSwitch, android.widget.LinearLayout llInfo, androidx.core.widget.NestedScrollView nestedScrollView, androidx.recyclerview.widget.RecyclerView rvQuestion, android.widget.SeekBar seekBar, android.widget.TextView tvCurrentPlay, android.widget.TextView tvDetailsClickRate, android.widget.TextView tvDetailsDate, android.widget.TextView tvDetailsDifficulty, android.widget.TextView tvDetailsDistance, android.widget.TextView tvDetailsReadRate, android.widget.TextView tvDetailsReadTime, android.widget.TextView tvDetailsTitle, android.widget.TextView tvQuestionTitle, android.widget.TextView tvSwitchContent, android.widget.TextView tvTitle, android.widget.TextView tvTotalDuration, android.view.View viewBlock, android.view.View viewRefreshTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TopicGroup = TopicGroup;
        this.ivAnswerStatus = ivAnswerStatus;
        this.ivContentPlaying = ivContentPlaying;
        this.ivDetails = ivDetails;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.ivRefresh = ivRefresh;
        this.ivRefreshTip = ivRefreshTip;
        this.ivStartBtn = ivStartBtn;
        this.ivSwitch = ivSwitch;
        this.llInfo = llInfo;
        this.nestedScrollView = nestedScrollView;
        this.rvQuestion = rvQuestion;
        this.seekBar = seekBar;
        this.tvCurrentPlay = tvCurrentPlay;
        this.tvDetailsClickRate = tvDetailsClickRate;
        this.tvDetailsDate = tvDetailsDate;
        this.tvDetailsDifficulty = tvDetailsDifficulty;
        this.tvDetailsDistance = tvDetailsDistance;
        this.tvDetailsReadRate = tvDetailsReadRate;
        this.tvDetailsReadTime = tvDetailsReadTime;
        this.tvDetailsTitle = tvDetailsTitle;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvSwitchContent = tvSwitchContent;
        this.tvTitle = tvTitle;
        this.tvTotalDuration = tvTotalDuration;
        this.viewBlock = viewBlock;
        this.viewRefreshTip = viewRefreshTip;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * params for the inflated root view.
     */
    @NonNull
    public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_hearing through the given inflater and
        // returns the binding created for that hierarchy.
        return ViewDataBinding.<FragmentHearingBinding>inflateInternal(inflater, R.layout.fragment_hearing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHearingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the root view in a
        // container itself, for example by returning it from a fragment's onCreateView.
        return ViewDataBinding.<FragmentHearingBinding>inflateInternal(inflater, R.layout.fragment_hearing, null, false, component);
    }

    @NonNull
    public static FragmentHearingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHearingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_hearing layout; the result is cast
        // because bind returns the general ViewDataBinding type.
        return (FragmentHearingBinding)bind(component, view, R.layout.fragment_hearing);
    }
}
