/*
 * Base for CustomDialog-styled dialogs whose window spans the full screen width with no decor
 * padding; the subclass layout is inflated first and its init hook runs last, after the window is
 * sized.
 */
package com.pelralia.advenglish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseApplication;

public abstract class BaseFullPaddingDialog extends Dialog {
    public BaseFullPaddingDialog(Context context) {
        super(context == null ? BaseApplication.mInstance : context, R.style.CustomDialog);
    }

    protected abstract int layoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width change made on lp takes effect once it is written back to the window here.
        window.setAttributes(lp);
        init();
    }
}
