/*
 * onTouchEvent watches the vertical distance from the down point. The first move past the touch
 * slop marks the gesture as a scroll and calls the scroll listener once; an up with no such move
 * calls the click listener. Horizontal movement is ignored, so a sideways swipe still counts as a
 * tap.
 */
package com.pelralia.advenglish.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs

/**
 * A text that scrolls inside itself and tells a tap from a scroll, reporting each to its own listener.
 */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var clickListener: (() -> Unit)? = null
    private var scrollListener: (() -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var scrolled = false

    fun setCustomClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun setCustomScrollListener(listener: () -> Unit) {
        scrollListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                scrolled = false
            }
            MotionEvent.ACTION_MOVE -> if (!scrolled && abs(event.y - downY) > touchSlop) {
                scrolled = true
                scrollListener?.invoke()
            }
            MotionEvent.ACTION_UP -> if (!scrolled) {
                clickListener?.invoke()
            }
        }
        // The TextView still gets every event, so its own scrolling keeps working; returning true
        // keeps the rest of the gesture coming here.
        super.onTouchEvent(event)
        return true
    }
}
