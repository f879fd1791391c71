/*
 * Binds the default header_holographic variant, whose root is a ConstraintLayout, by mapping its
 * 33 id-bearing views into array slots and passing them to the base constructor. The static table
 * gives each id a slot from 1 to 33. mapBindings fills a 34-element array from the root tree, and
 * the private constructor casts each slot to its field type. This variant contains imageView and
 * textView5 but no layout or layout2 ids, so those two fields are set to null. There are no
 * variables, so binding only clears the dirty flag.
 */
package com.pelralia.advenglish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelralia.advenglish.R;

public class HeaderHolographicBindingImpl extends HeaderHolographicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are specific to this variant and differ from the sw600dp table. For
        // example, allRbn is slot 17 here and 16 there, so the two tables cannot be swapped.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.ivMainBg, 2);
        sViewsWithIds.put(R.id.llAchievement, 3);
        // The fully qualified R here names the same class as the imported R.
        sViewsWithIds.put(com.pelralia.advenglish.R.id.nickTv, 4);
        sViewsWithIds.put(R.id.iv_history_achievement, 5);
        sViewsWithIds.put(R.id.tvWordTitle, 6);
        sViewsWithIds.put(R.id.llWordOverview, 7);
        sViewsWithIds.put(R.id.tvWordCount, 8);
        sViewsWithIds.put(R.id.tvWordRead, 9);
        sViewsWithIds.put(R.id.tvWordKnow, 10);
        sViewsWithIds.put(R.id.tvWordNoKnow, 11);
        sViewsWithIds.put(R.id.card, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.ivChartInfo, 14);
        sViewsWithIds.put(R.id.type_rg, 15);
        sViewsWithIds.put(R.id.month_rbn, 16);
        sViewsWithIds.put(R.id.all_rbn, 17);
        sViewsWithIds.put(R.id.tv_read_word_num_title, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.chart, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.tvWz, 22);
        sViewsWithIds.put(R.id.view3, 23);
        sViewsWithIds.put(R.id.tvWz1, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.textView6, 26);
        sViewsWithIds.put(R.id.type_tv, 27);
        sViewsWithIds.put(R.id.iv_word_data, 28);
        sViewsWithIds.put(R.id.tv_dataWord, 29);
        sViewsWithIds.put(R.id.textView5, 30);
        sViewsWithIds.put(R.id.readCount, 31);
        sViewsWithIds.put(R.id.bg_clickCount, 32);
        sViewsWithIds.put(R.id.clickCount, 33);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderHolographicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 covers the 33 mapped ids plus the root at slot 0. A new id in the table needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HeaderHolographicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: allRbn comes first from bindings[17],
        // then bgClickCount from bindings[32]. The two literal nulls fill layout and layout2,
        // which this variant's table never maps.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.github.mikephil.charting.charts.CombinedChart) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , null
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            );
        // Slot 0 holds the root. Its tag is cleared, and setRootTag then records this binding on
        // the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so that executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Starts true because the flag field begins as all ones, and stays true until
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can require a rebind, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
