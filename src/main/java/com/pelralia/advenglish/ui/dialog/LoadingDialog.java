/*
 * Loading dialog that shows an animated GIF spinner through Glide in the LoadProgressDialog style;
 * whether an outside touch closes it is fixed at construction, and the one-argument constructor
 * makes it true.
 */
package com.pelralia.advenglish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelralia.advenglish.R;
import com.pelralia.advenglish.base.BaseApplication;

public class LoadingDialog extends Dialog {
    private ImageView loadingImage;
    private Context context;
    private final boolean cancelTouchOut;

    public LoadingDialog(Context context) {
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancelTouchOut) {
        super(context, R.style.LoadProgressDialog);
        this.context = context;
        this.cancelTouchOut = cancelTouchOut;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadding);
        loadingImage = findViewById(R.id.loading_image);

        // Glide is bound to the application rather than the dialog's context, GIF frames decode as
        // ARGB_8888, and skipMemoryCache(true) keeps this drawable from being served from the
        // memory cache.
        Glide.with(BaseApplication.mInstance)
                .setDefaultRequestOptions(new RequestOptions().set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888))
                .load(R.drawable.ic_loading_gif)
                .skipMemoryCache(true)
                .into(loadingImage);
        // Outside touches dismiss only as the constructor asked. Back still cancels, because
        // setCancelable() is never called.
        setCanceledOnTouchOutside(cancelTouchOut);
    }
}
