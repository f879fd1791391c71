/*
 * Stand-in for StateLayout (com.drake.statelayout), which no registry serves: a frame that shows
 * either its content (its child from XML) or the empty layout configured in StateConfig.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    internal var emptyLayout: Int = View.NO_ID

    @JvmStatic
    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
    }
}

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var content: View? = null
    private var empty: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        content = if (childCount > 0) getChildAt(0) else null
    }

    fun showContent(tag: Any? = null) {
        empty?.visibility = View.GONE
        content?.visibility = View.VISIBLE
    }

    fun showEmpty(tag: Any? = null) {
        if (empty == null && StateConfig.emptyLayout != View.NO_ID) {
            empty = LayoutInflater.from(context).inflate(StateConfig.emptyLayout, this, false).also { addView(it) }
        }
        content?.visibility = View.GONE
        empty?.visibility = View.VISIBLE
    }
}
