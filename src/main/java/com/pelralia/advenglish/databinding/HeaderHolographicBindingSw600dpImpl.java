/*
 * Binds the sw600dp variant of header_holographic, whose root is a ConstraintLayout, the same way
 * as the default variant but with its own slot table. This variant has ids for layout and layout2
 * but none for imageView or textView5. The table still lists 33 ids, and the constructor passes
 * null for those two fields. mapBindings fills a 34-element array, and each slot is cast to its
 * field's type. With no variables, executeBindings only clears the dirty flag.
 */
package com.pelralia.advenglish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class HeaderHolographicBindingSw600dpImpl extends HeaderHolographicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivMainBg takes slot 1 here because this variant has no imageView. Many slots differ from
        // the default table: chart is 19 here and 20 there, while readCount, bg_clickCount and
        // clickCount keep 31 to 33.
        sViewsWithIds.put(R.id.ivMainBg, 1);
        sViewsWithIds.put(R.id.llAchievement, 2);
        sViewsWithIds.put(com.pelralia.advenglish.R.id.nickTv, 3);
        sViewsWithIds.put(R.id.iv_history_achievement, 4);
        sViewsWithIds.put(R.id.tvWordTitle, 5);
        sViewsWithIds.put(R.id.llWordOverview, 6);
        sViewsWithIds.put(R.id.tvWordCount, 7);
        sViewsWithIds.put(R.id.tvWordRead, 8);
        sViewsWithIds.put(R.id.tvWordKnow, 9);
        sViewsWithIds.put(R.id.tvWordNoKnow, 10);
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.ivChartInfo, 13);
        sViewsWithIds.put(R.id.type_rg, 14);
        sViewsWithIds.put(R.id.month_rbn, 15);
        sViewsWithIds.put(R.id.all_rbn, 16);
        sViewsWithIds.put(R.id.tv_read_word_num_title, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.chart, 19);
        // layout and layout2 occupy slots 20 and 21 only in this variant.
        sViewsWithIds.put(R.id.layout, 20);
        sViewsWithIds.put(R.id.layout2, 21);
        sViewsWithIds.put(R.id.view2, 22);
        sViewsWithIds.put(R.id.tvWz, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.tvWz1, 25);
        sViewsWithIds.put(R.id.view4, 26);
        sViewsWithIds.put(R.id.textView6, 27);
        sViewsWithIds.put(R.id.type_tv, 28);
        sViewsWithIds.put(R.id.iv_word_data, 29);
        sViewsWithIds.put(R.id.tv_dataWord, 30);
        sViewsWithIds.put(R.id.readCount, 31);
        sViewsWithIds.put(R.id.bg_clickCount, 32);
        sViewsWithIds.put(R.id.clickCount, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderHolographicBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 listed ids plus the root slot, so the array has room for the highest slot,
        // 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HeaderHolographicBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot numbers are scattered; allRbn
        // takes bindings[16]. The first null fills imageView and the second fills textView5,
        // neither of which this table maps. layout is cast to LinearLayoutCompat and layout2 to
        // LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[19]
            , (android.widget.TextView) bindings[33]
            , null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , null
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag to one bit, replacing the all-ones starting value, then asks for
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is all a rebind does for this
            // variant.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
