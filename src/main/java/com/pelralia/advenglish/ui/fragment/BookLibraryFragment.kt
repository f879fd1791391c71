/*
 * Shows a library screen with a left category list and a ViewPager2 holding one page per category.
 * The first time the activity's pager selects page 2, the view model is asked for article types.
 * Each emitted list gets a fixed entry prepended and its second row checked, then it feeds both
 * the left list and the pages. A left-row click checks only that row, switches to the matching
 * page and records that the row was opened.
 */
package com.pelralia.advenglish.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.LibraryLeftBean
import com.pelralia.advenglish.databinding.FragmentBookLibraryBinding
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HearingViewModel

class BookLibraryFragment : BaseFragment<FragmentBookLibraryBinding, HearingViewModel>() {

    private var leftSetup: BindingAdapter? = null

    private var libraryLeftList:List<LibraryLeftBean>? = null

    private val fragments : ArrayList<Fragment> = ArrayList()
    private var isFirstTimeVisible = true
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback registered in initView so the activity's pager stops calling into
        // this fragment after its view is gone.
        pageCallback?.let { mActivity.findViewById<ViewPager2>(R.id.viewPager).unregisterOnPageChangeCallback(it) }
    }

    // data binding variable id of the view model
    override fun initVariableId(): Int = BR.viewModel

    override fun initContentView(): Int = R.layout.fragment_book_library

    override fun initView() {
        // article types are loaded the first time the host page 2 is shown; the view's end drops it
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // isFirstTimeVisible is a field and is never reset here, so the load happens only
                // once per fragment instance, even if the view is rebuilt.
                if(position == 2 && isFirstTimeVisible){
                    viewModel.articleTypeList(context)
                    isFirstTimeVisible = false
                }
            }
        }.also { mActivity.findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(it) }

        leftSetup = requireView().findViewById<RecyclerView>(R.id.leftRv).linear().setup {
            addType<LibraryLeftBean>(R.layout.item_library_left)
            onBind {
                setLeftRv()
            }
        }

        viewModel.articleTypeData.observe(this) {
            setViewPager(it)
        }
    }

    private fun setViewPager(items: java.util.ArrayList<LibraryLeftBean>?) {
        // A null or empty emission leaves the pages and left list unchanged.
        if(items.isNullOrEmpty()) return
        // libraryLeftList refers to the same list, so the insertions below also show up in it.
        libraryLeftList = items

        // Example: types [A(id 5), B(id 7)] become [fixed(id 0), A checked, B], with pages built
        // for ids "0", "5" and "7".
        items.add(0, LibraryLeftBean("\u7cbe\u9009\u9605\u8bfb", 0))
        // Swaps in a new bean with the flag set rather than mutating the old one, so the second
        // row starts checked.
        items.getOrNull(1)?.let { it1 -> items.set(1,LibraryLeftBean(it1.type, it1.id,true)) }

        // Adds pages in list order so that a page index equals its left row's modelPosition.
        libraryLeftList?.forEach {
            fragments.add(LibraryItemFragment.newInstance(it.id.toString()))
        }
        leftSetup?.models = libraryLeftList

        val mAdapter = MyFragmentStateAdapter(
            mActivity as FragmentActivity,
            fragments
        )
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = mAdapter
        // Swiping is off, so pages change only through left-row clicks.
        requireView().findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // Opens page 1 without animation, matching the row checked above.
        requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
    }

    private fun BindingAdapter.BindingViewHolder.setLeftRv() {
        val leftBean : LibraryLeftBean = getModel()
        var cbLeft:CheckBox = findView(R.id.cbLibraryLeft)
        var checkLine:View = findView(R.id.viewLibraryLeftLine)
        var ivRecommend:ImageView = findView(R.id.ivRecommendRead)
        var redDot:View = findView(R.id.redDot)
        cbLeft.text = leftBean.type
        cbLeft.isChecked = leftBean.check

        checkLine.visibility = if(leftBean.check) View.VISIBLE else View.GONE
        // The recommendation icon marks only the first row, the prepended entry.
        ivRecommend.visibility = if(modelPosition == 0) View.VISIBLE else View.GONE
        // red dot only for types 13 and 14 until they have been opened once
        redDot.visibility = if(SPUtil.getBooleanValue(context, leftBean.type) ||
            leftBean.id != 13 && leftBean.id != 14) View.GONE else View.VISIBLE

        cbLeft.setOnClickListener {
            // Exactly one row ends up checked; notifyDataSetChanged then rebinds every row so the
            // lines and checkboxes update.
            libraryLeftList?.forEachIndexed { index, libraryLeftBean ->
                libraryLeftBean.check = index == modelPosition
            }

            leftSetup?.notifyDataSetChanged()
            (fragments.get(modelPosition) as LibraryItemFragment?)?.switchHere()
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(modelPosition, false)

            // Once this is stored, the red dot for that type stays hidden on later binds.
            SPUtil.setBooleanValue(context, leftBean.type, true)
        }
    }

    override fun initListener() {
    }

    override fun loadData() {
    }

    companion object {
        private const val PARAM = "param"
        @JvmStatic
        fun newInstance(param: String) = BookLibraryFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM, param)
            }
        }
    }
}
