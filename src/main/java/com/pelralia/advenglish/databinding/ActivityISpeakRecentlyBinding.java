/*
 * Typed handle for activity_i_speak_recently, with the same three fields as ActivityISpeakBinding:
 * an included title bar binding, a RecyclerView and a SmartRefreshLayout. The inflate overloads
 * create the layout through the data binding runtime, and the bind overloads wrap a view that
 * already exists. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil's default component.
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

public abstract class ActivityISpeakRecentlyBinding extends ViewDataBinding {
    @NonNull
    public final com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTopBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    /**
     * Pull-to-refresh container from the smartrefresh library.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * Subclasses report one local field here to watch the nested title bar binding.
     */
    protected ActivityISpeakRecentlyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.pelralia.advenglish.databinding.BaseTitleBarBinding baseTopBar, androidx.recyclerview.widget.RecyclerView rvContent, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTopBar = baseTopBar;
        this.rvContent = rvContent;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityISpeakRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate; behaviour is otherwise identical.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityISpeakRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityISpeakRecentlyBinding>inflateInternal(inflater, R.layout.activity_i_speak_recently, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityISpeakRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityISpeakRecentlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns the view unattached, ready for setContentView or a manual
        // add.
        return ViewDataBinding.<ActivityISpeakRecentlyBinding>inflateInternal(inflater, R.layout.activity_i_speak_recently, null, false, component);
    }

    @NonNull
    public static ActivityISpeakRecentlyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityISpeakRecentlyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from activity_i_speak_recently and
        // casts it to this type.
        return (ActivityISpeakRecentlyBinding)bind(component, view, R.layout.activity_i_speak_recently);
    }
}
