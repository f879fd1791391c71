/*
 * Holds typed references to eighteen views of the activity_login_phone layout and static factories
 * that produce them. Every inflate overload ends in inflateInternal with that layout id, and bind
 * wraps a view already inflated from it; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Two concrete subclasses fill these fields from their own
 * slot arrays, and both pass arguments to the constructor in its parameter order.
 */
package com.pelralia.advenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final TextView codeBtn;
    @NonNull
    public final EditText codeEt;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final TextView codeText;
    /**
     * Typed as plain View, matching the casts the subclasses apply to the views mapped from
     * ge_view_code and ge_view_tel.
     */
    @NonNull
    public final View geViewCode;
    @NonNull
    public final View geViewTel;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView keyImage;
    @NonNull
    public final ImageView loginBtn;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ImageView phoneImage;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final Space space;
    @NonNull
    public final EditText telEt;
    @NonNull
    public final TextView tvProtocol;
    /**
     * Parameters follow the fields' alphabetical order, not layout order; codeEt and telEt are
     * both EditText and several ImageView parameters sit side by side, so a swapped argument still
     * compiles and binds the wrong view.
     */
    protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView bgImage, LinearLayout bgLayout, CheckBox cbAgree, TextView codeBtn, EditText codeEt
            , LinearLayout codeLayout, TextView codeText, View geViewCode, View geViewTel, ImageView ivBack
            , ImageView keyImage, ImageView loginBtn, ImageView moreImage, ImageView phoneImage
            , LinearLayout phoneLayout, Space space, EditText telEt, TextView tvProtocol) {
        // _localFieldCount is the number of observables the subclass tracks; both subclasses pass
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.bgLayout = bgLayout;
        this.cbAgree = cbAgree;
        this.codeBtn = codeBtn;
        this.codeEt = codeEt;
        this.codeLayout = codeLayout;
        this.codeText = codeText;
        this.geViewCode = geViewCode;
        this.geViewTel = geViewTel;
        this.ivBack = ivBack;
        this.keyImage = keyImage;
        this.loginBtn = loginBtn;
        this.moreImage = moreImage;
        this.phoneImage = phoneImage;
        this.phoneLayout = phoneLayout;
        this.space = space;
        this.telEt = telEt;
        this.tvProtocol = tvProtocol;
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so every path reaches the same inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the binding built for activity_login_phone extends this
        // class.
        return (ActivityLoginPhoneBinding)inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and its layout params
        // unresolved.
        return (ActivityLoginPhoneBinding)inflateInternal(inflater, R.layout.activity_login_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view by this layout id; the view is expected to be the root
        // of an inflated activity_login_phone.
        return (ActivityLoginPhoneBinding)bind(bindingComponent, view, R.layout.activity_login_phone);
    }
}
