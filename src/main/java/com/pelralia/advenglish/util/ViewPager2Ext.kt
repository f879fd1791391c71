package com.pelralia.advenglish.util

import androidx.viewpager2.widget.ViewPager2

/**
 * Calls block with the position of each page that becomes selected.
 */
fun ViewPager2.onPageSelected(block: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}
