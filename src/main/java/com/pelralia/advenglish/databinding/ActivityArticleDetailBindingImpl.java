/*
 * Binds the article-detail layout to its views. A static table maps view positions in the inflated
 * tree to indexes, and the private constructor casts those indexes into the typed fields of
 * ActivityArticleDetailBinding. The included base_title_bar layout becomes the nested TopBar
 * binding. Pending work is kept in mDirtyFlags under the object's lock: invalidateAll and
 * onChangeTopBar set it, executeBindings clears it, and hasPendingBindings reads it along with
 * TopBar's own state. A binding pass only runs TopBar's bindings, so the view model is stored but
 * never read here.
 */
package com.pelralia.advenglish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 the included title bar, and 2 to 4 the views with
        // ids. The count must match the 5 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at index 0 holds one include, base_title_bar, whose binding is stored at index
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"base_title_bar"},
            new int[] {1},
            new int[] {R.layout.base_title_bar});
        // Maps view ids to binding indexes so mapBindings can place each view it finds by id; for
        // example, rvArticleDetail lands in bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelralia.advenglish.R.id.rvArticleDetail, 2);
        sViewsWithIds.put(R.id.ivDragFontMenu, 3);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.ivFinish, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityArticleDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0, which onFieldChange routes to TopBar. The
        // arguments follow the superclass parameter order, not index order: bindings[3] comes
        // before bindings[4] and bindings[2].
        super(bindingComponent, root, 1
            , (com.pelralia.advenglish.databinding.BaseTitleBarBinding) bindings[1]
            , (com.pelralia.advenglish.ui.view.DragFontMenuButton) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links TopBar to this binding as its container, so rebind requests from the title bar are
        // handled through this binding.
        setContainedBinding(this.TopBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be found again from the
        // root view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches TopBar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, leaving one nonzero bit, so
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        TopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags can be clear while the included title bar still has work, so
        // both are checked.
        if (TopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and leaves mViewModel
        // unchanged, and a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setViewModel((com.pelralia.advenglish.viewmodel.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelralia.advenglish.viewmodel.ArticleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        TopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.pelralia.advenglish.databinding.BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the 0x1 bit and returns true, which tells the caller a rebind is needed;
     * other field ids change nothing.
     */
    private boolean onChangeTopBar(com.pelralia.advenglish.databinding.BaseTitleBarBinding TopBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass runs, so a change that arrives
            // during the pass sets fresh bits and is still seen afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(TopBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
