/*
 * Maps an inflated activity_login_phone layout into ActivityLoginPhoneBinding for the sw600dp
 * resource variant: a NestedScrollView root at slot 0 and seventeen id-mapped views at slots 1 to
 * 17. The slots match the default implementation except that no id is mapped for iv_back, so
 * ivBack receives null. The constructor then starts one rebind; with no includes, variables or
 * observed fields, the dirty flag only marks that pass.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginPhoneBindingSw600dpImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Same ids and slots as the default implementation, with iv_back left out, so the array
        // ends at slot 17.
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
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * All bits set, so hasPendingBindings is true until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, one fewer than the default implementation because iv_back is not mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order; the tenth position, ivBack, gets null because
        // no slot holds that view here.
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
            , null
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
                // 0x1 is the only flag and belongs to no variable; it just marks one pass as due.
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
        // Returns false for any change, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flags under the lock is all the pass
            // does.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id returns true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }
}
