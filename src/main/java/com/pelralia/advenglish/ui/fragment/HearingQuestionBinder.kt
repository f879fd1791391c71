/*
 * Row-bind callback that passes each view holder to the given HearingFragment's setQuestionRv,
 * which does the actual binding.
 */
package com.pelralia.advenglish.ui.fragment

import com.drake.brv.BindingAdapter

class HearingQuestionBinder(private val fragment: HearingFragment) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        fragment.setQuestionRv(holder)
    }
}
