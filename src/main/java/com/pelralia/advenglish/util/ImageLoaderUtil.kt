package com.pelralia.advenglish.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading through Glide.
 */
object ImageLoaderUtil {
    /**
     * Loads url centre-cropped with corners of radius dp; an empty url clears the image.
     */
    @JvmStatic
    fun loadImageWithRoundedCorners(context: Context, url: String?, imageView: ImageView, radius: Int) {
        val px = (radius * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        Glide.with(context).load(url?.takeIf { it.isNotEmpty() }).transform(CenterCrop(), RoundedCorners(px)).into(imageView)
    }
}
