/*
 * Typed access to the activity_article_detail layout: a title bar held as its own
 * BaseTitleBarBinding, a DragFontMenuButton, a finish Button and the article RecyclerView, plus
 * one bindable ArticleDetailViewModel variable. Subclasses supply the views through the protected
 * constructor and must implement setViewModel. getViewModel only returns the mViewModel field, so
 * it reflects whatever a subclass last stored. Every inflate and bind overload resolves to the
 * base library call with R.layout.activity_article_detail, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.pelralia.advenglish.R;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding TopBar;
    @NonNull
    public final com.pelralia.advenglish.ui.view.DragFontMenuButton ivDragFontMenu;
    @NonNull
    public final android.widget.Button ivFinish;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvArticleDetail;

    @Bindable
    protected com.pelralia.advenglish.viewmodel.ArticleDetailViewModel mViewModel;

    protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pelralia.advenglish.databinding.BaseTitleBarBinding TopBar, com.pelralia.advenglish.ui.view.DragFontMenuButton ivDragFontMenu, android.widget.Button ivFinish, androidx.recyclerview.widget.RecyclerView rvArticleDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TopBar = TopBar;
        this.ivDragFontMenu = ivDragFontMenu;
        this.ivFinish = ivFinish;
        this.rvArticleDetail = rvArticleDetail;
    }

    /**
     * Each concrete variant of the layout implements this and decides how the model reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable com.pelralia.advenglish.viewmodel.ArticleDetailViewModel viewModel);

    @Nullable
    public com.pelralia.advenglish.viewmodel.ArticleDetailViewModel getViewModel() {
        // Returns null if no model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is not attached and gets no container layout
        // parameters.
        return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, null, false, component);
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's root was inflated from activity_article_detail.
        return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
    }
}
