/*
 * Base for CustomDialog-styled dialogs that back presses and outside touches cannot close;
 * onCreate inflates the subclass layout, then calls its init hook.
 */
package com.pelralia.advenglish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseApplication;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        // A null context is replaced by the application instance held in BaseApplication.
        super(context == null ? BaseApplication.mInstance : context, R.style.CustomDialog);
    }

    protected abstract int layoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(layoutId());
        init();
    }
}
