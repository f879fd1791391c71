/*
 * Holds typed references to five views of the activity_login_account layout and offers static
 * factories that produce them. Every inflate overload ends in inflateInternal with that layout id,
 * and bind wraps a view that has already been inflated from it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Each returned object is cast to this type,
 * so it is one of the concrete subclasses that fill these fields from mapped slots.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public abstract class ActivityLoginAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivLogin;
    @NonNull
    public final Space space;
    /**
     * Fields are assigned once here from positional arguments; since etAccount and etPassword are
     * both EditText, swapping them would still compile.
     */
    protected ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgImage,
        EditText etAccount, EditText etPassword, ImageView ivLogin, Space space) {
        // _localFieldCount tells the base class how many observables the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivLogin = ivLogin;
        this.space = space;
    }
    @NonNull
    public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the binding built for this layout id extends this class.
        return (ActivityLoginAccountBinding)inflateInternal(inflater, R.layout.activity_login_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is not attached and its
        // layout params are not resolved against any parent.
        return (ActivityLoginAccountBinding)inflateInternal(inflater, R.layout.activity_login_account, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view by this layout id; the view is expected to be the root
        // of an inflated activity_login_account.
        return (ActivityLoginAccountBinding)bind(bindingComponent, view, R.layout.activity_login_account);
    }
}
