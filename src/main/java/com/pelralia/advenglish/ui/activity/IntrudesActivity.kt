/*
 * Runs a one-word-per-page quiz and times how long the user spends on it. Words from wordListData
 * become IntrudesFragment pages in a ViewPager2 with swiping disabled, so only an answer click
 * moves forward. The last answer opens IntrudesAchievementActivity, reports the elapsed time and
 * finishes. A one-second ticker increments time while isPause is false, and an idle timer sets
 * isPause after garbageTime seconds without a click, so each user action must call
 * resetClickTimeout to keep the count running.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.bean.IntrudesListBean
import com.pelralia.advenglish.databinding.ActivityIntrudesBinding
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.ui.fragment.IntrudesFragment
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.util.SoundUtils
import com.pelralia.advenglish.viewmodel.ArticleDetailViewModel
import androidx.fragment.app.Fragment

class IntrudesActivity : BaseActivity<ActivityIntrudesBinding, ArticleDetailViewModel>() {

    /**
     * This is the idle limit in seconds, read from the user profile, with 0 replaced by 10.
     */
    private var garbageTime = 0
    private var isPause = false
    /**
     * Seconds counted so far, which are sent with clickWordDuration.
     */
    internal var time = 0
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * It starts at -1 so that the first selected page, position 0, still plays its audio.
     */
    internal var currentPosition = -1
    private val clickTimeoutHandler = Handler(Looper.getMainLooper())
    // Pauses the timer when there has been no click for garbageTime seconds
    private val clickTimeoutRunnable = Runnable {
        isPause = true
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_intrudes

    override fun initVariableId() = BR.viewModel

    override fun initView() {

        // This starts the ticker, and the first increment comes after one second.
        handler.postDelayed(runnable, 1000)
        garbageTime = SPUtil.getUserBean(this).garbageTime
        // For example, a stored value of 0 gives a 10-second limit, which becomes 10000 ms in
        // resetClickTimeout.
        if (garbageTime == 0) garbageTime = 10
        resetClickTimeout()

        viewModel.clickWordList(this, intent.getIntExtra("aid", 0), intent.getIntExtra("readDetailId", 0))
        viewModel.wordListData.observe(this) { list ->
            if (list.isNullOrEmpty()) return@observe

            list.forEachIndexed { index, item ->
                val fragment = IntrudesFragment.newInstance(item, list.size, index)
                // If the answered page is the last one, the result screen opens with the same
                // extras. For example, with 5 words and currentItem 4, the check 5 == 4 + 1 holds.
                // On any other page the pager moves one page ahead.
                fragment.onAnswerClick = {
                    //选择答案
                    if (list.size == (binding.viewPager.currentItem + 1)) {
                        //最后一个
                        startActivity(
                            Intent(this, IntrudesAchievementActivity::class.java).putExtra(
                                "readDetailId",
                                intent.getIntExtra("readDetailId", 0)
                            ).putExtra("aid", intent.getIntExtra("aid", 0))
                        )
                        // This reports the value of time at the moment of the final answer.
                        viewModel.clickWordDuration(
                            this,
                            intent.getIntExtra("readDetailId", 0), time
                        )
                        finish()
                    } else {
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                    }
                    resetClickTimeout()
                }

                // Playing a voice counts as activity and restarts the idle countdown.
                fragment.onVoiceClick = {
                    //播放语音
                    resetClickTimeout()
                }
                fragments.add(fragment)
            }

            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Repeat selections of the same page are ignored so its audio plays only once.
                    if (currentPosition == position) return
                    currentPosition = position

                    // pronunciation is preferred, with ukPronunciation as the fallback. Nothing
                    // plays if both are null or empty.
                    if (!list[position].pronunciation.isNullOrEmpty()) {
                        SoundUtils.getInstance()
                            .playOnline(list[position].pronunciation)
                    } else if (!list[position].ukPronunciation.isNullOrEmpty()) {
                        SoundUtils.getInstance()
                            .playOnline(list[position].ukPronunciation)
                    }
                }
            })

            val adapter = MyFragmentStateAdapter(this, fragments)
            binding.viewPager.adapter = adapter
            // Swiping is disabled so that pages change only through answers.
            binding.viewPager.isUserInputEnabled = false
        }

        // The back button leaves without reporting time or opening the results.
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This clears the pause and restarts the idle countdown from the beginning. Removing the
     * pending runnable first keeps only one countdown active.
     */
    internal fun resetClickTimeout() {
        isPause = false
        clickTimeoutHandler.removeCallbacks(clickTimeoutRunnable)
        clickTimeoutHandler.postDelayed(clickTimeoutRunnable, garbageTime * 1000L)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            Log.e("TAG", "time: $time")
            // While paused, ticks keep rescheduling themselves but do not add to time.
            if (!isPause) {
                time++
            }
            handler.postDelayed(this, 1000)
        }

    }

    override fun onResume() {
        super.onResume()
        resetClickTimeout()
    }

    /**
     * Leaving the screen stops the count, and onResume restarts it through resetClickTimeout.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callbacks stops the ticker from rescheduling itself and keeps the idle
        // runnable from firing after the activity is gone.
        handler.removeCallbacks(runnable)
        clickTimeoutHandler.removeCallbacks(clickTimeoutRunnable)
    }

    override fun loadData() {}

}
