/*
 * Maps an inflated activity_login_phone layout into ActivityLoginPhoneBinding, with a
 * NestedScrollView root at slot 0 and eighteen id-mapped views at slots 1 to 18. The constructor
 * casts each slot and passes it to the base constructor in parameter order, then starts one rebind
 * through invalidateAll. There are no includes, variables or observed fields, so the dirty flag
 * only records whether that initial pass is still due.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slot indices here are the ones the constructor reads, e.g. code_btn at 14 becomes
        // codeBtn and iv_back at 18 becomes ivBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.bg_image, 1);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.space, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.bg_layout, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.phone_layout, 4);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.phone_image, 5);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.code_text, 6);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.more_image, 7);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ge_view_tel, 8);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tel_et, 9);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.code_layout, 10);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.key_image, 11);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.code_et, 12);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ge_view_code, 13);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.code_btn, 14);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.login_btn, 15);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.cb_agree, 16);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.tv_protocol, 17);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.iv_back, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * All bits set, so the binding counts as pending until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 plus eighteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so cbAgree, the third argument, comes from
        // slot 16, and ivBack, the tenth, from slot 18.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone flag 0x1 belongs to no variable; setting it just makes one pass due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id returns true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }
}
