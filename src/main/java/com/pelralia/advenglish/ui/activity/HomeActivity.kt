package com.pelralia.advenglish.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityHomeBinding
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.ui.fragment.BookLibraryFragment
import com.pelralia.advenglish.ui.fragment.HearingFragment
import com.pelralia.advenglish.ui.fragment.HomeFragment
import com.pelralia.advenglish.ui.fragment.MineFragment
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.EmptyViewModel

/**
 * The main screen: reading, listening, the library and "mine" as four pages, switched from the bottom
 * bar. Every page change is told to the listening page, which pauses or resumes its audio.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding, EmptyViewModel>() {
    private val hearingFragment = HearingFragment.newInstance("")
    private val tabs by lazy { listOf(binding.tabHome, binding.tabHearing, binding.tabLibrary, binding.tabMine) }

    /** The page shown: 0 reading, 1 listening, 2 library, 3 mine. */
    val currentItem: Int get() = binding.viewPager.currentItem

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_home

    override fun initVariableId(): Int = BR.viewModel

    override fun loadData() {}

    override fun initView() {
        val fragments = listOf(HomeFragment.newInstance(""), hearingFragment, BookLibraryFragment.newInstance(""), MineFragment.newInstance(""))
        binding.viewPager.adapter = MyFragmentStateAdapter(this, fragments)
        // All pages exist from the start, so each can watch the pager before its first selection.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.isUserInputEnabled = false
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { binding.viewPager.setCurrentItem(index, false) } }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab ->
                    tab.isSelected = index == position
                    tab.setTextColor(if (index == position) Color.parseColor("#FF007AFF") else Color.parseColor("#FF8E8E93"))
                }
                hearingFragment.onNavigationItemSelected(position)
            }
        })
        updateNumber()
    }

    fun setHomeItem() {
        binding.viewPager.setCurrentItem(0, false)
    }

    fun setHearingItem() {
        binding.viewPager.setCurrentItem(1, false)
    }

    /**
     * Shows on the listening tab how many read articles are still to be heard.
     */
    fun updateNumber() {
        val count = SPUtil.getUserBean(this)?.notListenNum ?: 0
        binding.tvHearingNumber.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvHearingNumber.text = if (count in 1..99) count.toString() else "99+"
    }
}
