/*
 * onTouchEvent moves the button by changing its translation while a drag lasts, and treats an up
 * without a drag as a tap. A tap opens a popup built from ViewDragFontMenuBinding, and each tap
 * inflates a new menu. A choice closes the menu and passes SMALL, STANDARD or LARGE to the
 * listener set by setOnClickFontSizeType.
 */
package com.pelralia.advenglish.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import com.pelralia.advenglish.databinding.ViewDragFontMenuBinding
import com.pelralia.advenglish.ui.adapter.WordFontType
import kotlin.math.abs

/**
 * A floating "Aa" button that can be dragged around its parent; a tap opens the small, standard and
 * large text sizes, and a choice reaches the listener.
 */
class DragFontMenuButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var listener: ((WordFontType) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragged = false

    init {
        text = "Aa"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF2F80ED"))
    }

    fun setOnClickFontSizeType(listener: (WordFontType) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Uses raw screen coordinates, because moving the view would shift the
                // view-relative ones.
                downX = event.rawX
                downY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once a drag has started, every move counts, even below the slop. With a slop of
                // 8, a move from 100 to 105 does nothing; a move to 112 starts the drag with
                // translationX += 12; a later move to 114 adds 2.
                if (dragged || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragged = true
                    translationX += dx
                    translationY += dy
                    // Resetting the start point makes each step add only the distance since the
                    // last move.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragged) {
                performClick()
                showMenu()
            }
        }
        // Every event is consumed, so the button keeps getting the rest of each gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun showMenu() {
        val menu = ViewDragFontMenuBinding.inflate(LayoutInflater.from(context))
        // Focusable, so the popup takes key input such as back while it is shown.
        val popup = PopupWindow(menu.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mapOf(menu.tvFontSmall to WordFontType.SMALL, menu.tvFontStandard to WordFontType.STANDARD, menu.tvFontLarge to WordFontType.LARGE)
            .forEach { (view, type) ->
                view.setOnClickListener {
                    popup.dismiss()
                    listener?.invoke(type)
                }
            }
        popup.showAsDropDown(this)
    }
}
