/*
 * Stand-in for BRV (com.drake.brv), which no registry serves: the RecyclerView helpers the app
 * calls.
 */
@file:JvmName("RecyclerUtils")

package com.drake.brv.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation

/**
 * Attaches a BindingAdapter and a layout manager to a RecyclerView. setup runs the configuration
 * block on a new adapter before setting it, and bindingAdapter throws when another adapter is set.
 * linear and grid can refuse scrolling, and the model helpers pass straight to that adapter.
 */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

fun RecyclerView.linear(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true,
    stackFromEnd: Boolean = false
): RecyclerView {
    layoutManager = object : LinearLayoutManager(context, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }.apply { this.stackFromEnd = stackFromEnd }
    return this
}

fun RecyclerView.grid(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    scrollEnabled: Boolean = true
): RecyclerView {
    layoutManager = object : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }
    return this
}

/**
 * Leaves space pixels between neighbouring items along the list's direction (both ways in a grid).
 */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation = DividerOrientation.HORIZONTAL): RecyclerView {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val manager = parent.layoutManager
            if (position == RecyclerView.NO_POSITION) return
            if (manager is GridLayoutManager && orientation == DividerOrientation.GRID) {
                if (position % manager.spanCount != 0) outRect.left = space
                if (position >= manager.spanCount) outRect.top = space
            } else if (position > 0) {
                if ((manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) outRect.left = space
                else outRect.top = space
            }
        }
    })
    return this
}

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
    bindingAdapter.addModels(models, animation, index)
}
