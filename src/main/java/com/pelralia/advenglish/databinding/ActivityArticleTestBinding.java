/*
 * Declares the typed view fields and the TestArticleViewModel slot for the activity_article_test
 * layout, plus static factories that inflate or bind that layout. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component to deprecated overloads, which call into
 * ViewDataBinding with the layout id. Subclasses fill the final fields through the protected
 * constructor and supply setViewModel.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.viewmodel.TestArticleViewModel;

public abstract class ActivityArticleTestBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleBarBinding TopBar;
    @NonNull
    public final ImageView ivDifficultyFloat;
    @NonNull
    public final Button ivFinish;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final RecyclerView rvArticleDetail;
    @NonNull
    public final TextView tvReTest;

    /**
     * Read by getViewModel and written only by the subclass's setViewModel.
     */
    @Bindable
    protected TestArticleViewModel mViewModel;

    /**
     * A subclass calls this once with views already located in the inflated tree. Every field is
     * final, so the references never change after construction.
     */
    protected ActivityArticleTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseTitleBarBinding TopBar, ImageView ivDifficultyFloat, Button ivFinish, ImageView ivTip,
        RecyclerView rvArticleDetail, TextView tvReTest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TopBar = TopBar;
        this.ivDifficultyFloat = ivDifficultyFloat;
        this.ivFinish = ivFinish;
        this.ivTip = ivTip;
        this.rvArticleDetail = rvArticleDetail;
        this.tvReTest = tvReTest;
    }

    public abstract void setViewModel(@Nullable TestArticleViewModel ViewModel);

    @Nullable
    public TestArticleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityArticleTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArticleTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root; with false, root only supplies
        // layout parameters and may be null.
        return ViewDataBinding.<ActivityArticleTestBinding>inflateInternal(inflater, R.layout.activity_article_test, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityArticleTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArticleTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the inflated layout is returned detached.
        return ViewDataBinding.<ActivityArticleTestBinding>inflateInternal(inflater, R.layout.activity_article_test, null, false, component);
    }
    public static ActivityArticleTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityArticleTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from activity_article_test; the cast assumes the
        // binding found for that layout id is of this type.
        return (ActivityArticleTestBinding)bind(component, view, R.layout.activity_article_test);
    }
}
