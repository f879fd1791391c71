/*
 * Base for bottom sheets that fill the window. onCreate strips the decor padding, stretches the
 * window, inflates the subclass layout, makes the sheet container transparent and blocks hiding,
 * then runs the subclass init.
 */
package com.pelralia.advenglish.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseApplication;

public abstract class BaseFullPaddingBottomDialog extends BottomSheetDialog {

    public BaseFullPaddingBottomDialog(Context context) {
        super(context == null ? BaseApplication.mInstance : context);
    }

    protected abstract int layoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(layoutId());
        // design_bottom_sheet is the Material sheet container; clearing its background lets only
        // the inflated layout's own background show.
        View view = getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }
        BottomSheetBehavior behavior = getBehavior();
        // Not hideable, so dragging the sheet down cannot hide it.
        behavior.setHideable(false);
        init();
    }
}
