/*
 * Inflates fragment_empty, binds EmptyViewModel under BR.viewModel, and does nothing in initView
 * or loadData. newInstance stores its argument under the "param" key of the fragment's arguments.
 */
package com.pelralia.advenglish.ui.fragment

import android.os.Bundle
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.databinding.FragmentEmptyBinding
import com.pelralia.advenglish.viewmodel.EmptyViewModel

/**
 * A blank page, for a pager that has no pages to show.
 */
class EmptyFragment : BaseFragment<FragmentEmptyBinding, EmptyViewModel>() {
    override fun initContentView(): Int = R.layout.fragment_empty

    override fun initVariableId(): Int = BR.viewModel

    override fun initView() {}

    override fun loadData() {}

    companion object {
        private const val PARAM = "param"

        @JvmStatic
        fun newInstance(param: String): EmptyFragment = EmptyFragment().apply {
            arguments = Bundle().apply { putString(PARAM, param) }
        }
    }
}
