/*
 * Declares the fields and the TestGuideArticleViewModel slot for the activity_article_test_guide
 * layout: the title bar binding, a button and a list. Static inflate and bind methods build or
 * look up the binding for that layout. The non-deprecated forms use DataBindingUtil's default
 * component and call the deprecated forms, which call into ViewDataBinding with the layout id.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.viewmodel.TestGuideArticleViewModel;

public abstract class ActivityArticleTestGuideBinding extends ViewDataBinding {
    @NonNull
    public final BaseTitleBarBinding TopBar;
    @NonNull
    public final Button ivFinish;
    @NonNull
    public final RecyclerView rvArticleDetail;

    /**
     * Exposed by getViewModel and assigned only through the abstract setViewModel.
     */
    @Bindable
    protected TestGuideArticleViewModel mViewModel;

    /**
     * Receives views already found by the subclass, and all three fields are final, so they are
     * fixed for the life of the binding.
     */
    protected ActivityArticleTestGuideBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BaseTitleBarBinding TopBar, Button ivFinish,
        RecyclerView rvArticleDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TopBar = TopBar;
        this.ivFinish = ivFinish;
        this.rvArticleDetail = rvArticleDetail;
    }

    public abstract void setViewModel(@Nullable TestGuideArticleViewModel ViewModel);

    @Nullable
    public TestGuideArticleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityArticleTestGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's current default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArticleTestGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; otherwise root, which
        // may be null, only provides layout parameters.
        return ViewDataBinding.<ActivityArticleTestGuideBinding>inflateInternal(inflater, R.layout.activity_article_test_guide, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityArticleTestGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityArticleTestGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the result is not attached to any view group.
        return ViewDataBinding.<ActivityArticleTestGuideBinding>inflateInternal(inflater, R.layout.activity_article_test_guide, null, false, component);
    }
    public static ActivityArticleTestGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityArticleTestGuideBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Gets the binding for a view built from activity_article_test_guide; the cast assumes
        // that layout id resolves to this binding type.
        return (ActivityArticleTestGuideBinding)bind(component, view, R.layout.activity_article_test_guide);
    }
}
