/*
 * Gives typed access to the cover image and three text views of the item_video layout, and
 * provides the static entry points that inflate or bind that layout. The overloads without a
 * component fill in DataBindingUtil's default component. They then delegate to the
 * component-taking versions, which pass R.layout.item_video to ViewDataBinding. The concrete
 * subclass built by the library then supplies the four views through the protected constructor.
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

public abstract class ItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCoverImage;
    @NonNull
    public final android.widget.TextView tvEpisodeNumber;
    @NonNull
    public final android.widget.TextView tvVideoDuration;
    @NonNull
    public final android.widget.TextView tvVideoTitle;

    /**
     * The fields are final and set only here, so a binding keeps pointing at the same four views
     * for its whole life.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCoverImage, android.widget.TextView tvEpisodeNumber, android.widget.TextView tvVideoDuration, android.widget.TextView tvVideoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoverImage = ivCoverImage;
        this.tvEpisodeNumber = tvEpisodeNumber;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoTitle = tvVideoTitle;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only supplies layout params. With true,
        // the inflated root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id and component to ViewDataBinding, which inflates the layout and
        // returns the matching concrete binding typed as ItemVideoBinding.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view. Layout params on the
        // layout's top element are dropped until the caller adds it to a parent.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false, component);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an inflated item_video layout. The cast relies on the
        // library returning an ItemVideoBinding for that layout id.
        return (ItemVideoBinding)bind(component, view, R.layout.item_video);
    }
}
