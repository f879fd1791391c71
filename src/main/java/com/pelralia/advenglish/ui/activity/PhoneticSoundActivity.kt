/*
 * Hosts a two-page ViewPager2 of phonics and phonetic fragments and plays their videos in a
 * VideoPlayerDialog. The two tab images set the page, and the page-change callback swaps their
 * icons by page and by whether the device is a pad. Both a VideoOverviewItem and a MouthShapeItem
 * go through the same path: showVideoPlayerDialog opens the dialog, and the dialog's full-screen
 * click comes back to toggleFullscreen. That method records the item, dismisses the dialog and
 * starts VideoPlayerActivity for a result. onActivityResult then reopens the dialog for the
 * recorded item, so the item must be stored before the activity is launched.
 */
package com.pelralia.advenglish.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import android.widget.VideoView
import androidx.viewpager2.widget.ViewPager2
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.base.BaseFragment
import com.pelralia.advenglish.bean.MouthShapeItem
import com.pelralia.advenglish.bean.VideoOverviewItem
import com.pelralia.advenglish.databinding.ActivityPhoneticSoundBinding
import com.pelralia.advenglish.ui.adapter.MyFragmentStateAdapter
import com.pelralia.advenglish.ui.dialog.VideoPlayerDialog
import com.pelralia.advenglish.ui.fragment.PhoneticFragment
import com.pelralia.advenglish.ui.fragment.PhonicsFragment
import com.pelralia.advenglish.util.DeviceInfoUtils
import com.pelralia.advenglish.viewmodel.PhoneticSoundViewModel

class PhoneticSoundActivity : BaseActivity<ActivityPhoneticSoundBinding, PhoneticSoundViewModel>(),
    VideoPlayerDialog.OnFullscreenClickListener, VideoPlayerDialog.OnDialogDismissListener {

    // 存储当前播放的 VideoPlayerDialog 和其状态
    private var currentVideoPlayerDialog: VideoPlayerDialog? = null
    /**
     * After any full-screen launch at most one of these two fields is non-null, because each
     * toggleFullscreen sets its own field and clears the other.
     */
    private var currentVideoItem: VideoOverviewItem? = null
    private var currentMouthShapeItem: MouthShapeItem? = null

    companion object {
        /**
         * onActivityResult compares against this code so that only results from the full-screen
         * player reopen a dialog.
         */
        private const val REQUEST_CODE_FULLSCREEN = 1001
    }

    override fun initView() {
        binding.titleBar.baseTvTitle.text = "音标发音"
        binding.titleBar.baseIvBack.setOnClickListener {
            finish()
        }

        setupViewPager()
        // The clicks only change the page; the icons are updated by the page-change callback
        // registered in setupViewPager.
        binding.ivPhonics.setOnClickListener {
            binding.viewPager.currentItem = 0
        }

        binding.ivPhonics2.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
    }

    private fun setupViewPager() {
        val fragmentList = listOf<BaseFragment<*, *>>(PhonicsFragment(), PhoneticFragment())
        val adapter = MyFragmentStateAdapter(this, fragmentList)
        binding.viewPager.setAdapter(adapter)

        // Picks one of four icon pairs from the page (0 or 1) and DeviceInfoUtils.isPad; for
        // example, a pad on page 1 gets the select _lang drawable on the second image. Any other
        // position leaves the icons as they are.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        if (DeviceInfoUtils.isPad(this@PhoneticSoundActivity)) {
                            binding.ivPhonics.setImageResource(R.drawable.icon_phonics_lang)
                            binding.ivPhonics2.setImageResource(R.drawable.icon_phonetic_symbol_lang)
                        } else {
                            binding.ivPhonics.setImageResource(R.drawable.icon_phonics)
                            binding.ivPhonics2.setImageResource(R.drawable.icon_phonetic_symbol)
                        }
                    }
                    1 -> {
                        if (DeviceInfoUtils.isPad(this@PhoneticSoundActivity)) {
                            binding.ivPhonics.setImageResource(R.drawable.icon_phonics_unselect_lang)
                            binding.ivPhonics2.setImageResource(R.drawable.icon_phonics2_select_lang)
                        } else {
                            binding.ivPhonics.setImageResource(R.drawable.icon_phonics_unselect)
                            binding.ivPhonics2.setImageResource(R.drawable.icon_phonics2_select)
                        }
                    }
                }
            }
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_phonetic_sound
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun loadData() {
        viewModel.setContext(this)
        viewModel.loadVideoData(1) // 直接加载视频数据
        viewModel.loadVideoData(0) // 直接加载视频数据
        viewModel.loadMouthShapeData() // 加载口型数据
    }

    /**
     * 显示视频播放器对话框
     */
    fun showVideoPlayerDialog(video: VideoOverviewItem) {
        // currentVideoPlayerDialog is assigned only after show returns, so if construction or show
        // throws, the field keeps its earlier value and the toast shows the exception message.
        try {
            val dialog = VideoPlayerDialog(this)
            dialog.setFullscreenClickListener(this)
            dialog.setOnDialogDismissListener(this)
            dialog.show(video)
            currentVideoPlayerDialog = dialog
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "显示视频播放器失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 显示口型视频播放器对话框
     */
    fun showVideoPlayerDialog(item: MouthShapeItem) {
        // Same flow as the VideoOverviewItem overload, but the failure toast does not include the
        // exception message.
        try {
            val dialog = VideoPlayerDialog(this)
            dialog.setFullscreenClickListener(this)
            dialog.setOnDialogDismissListener(this)
            dialog.show(item)
            currentVideoPlayerDialog = dialog
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "显示视频播放器失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 切换到全屏播放
     */
    private fun toggleFullscreen(
        dialog: VideoPlayerDialog,
        videoView: VideoView,
        video: VideoOverviewItem
    ) {
        try {
            // The position is read before the dialog is dismissed and is passed as
            // current_position, so full screen can start from the same point.
            val currentPosition = dialog.getCurrentPosition()
            // The item is remembered so onActivityResult can reopen the dialog for it after full
            // screen closes; an item of an earlier full-screen session is forgotten.
            currentVideoItem = video
            currentMouthShapeItem = null

            // 关闭当前dialog
            if (dialog.isShowing) {
                dialog.dismiss()
            }

            // 启动全屏播放
            val intent = Intent(this, VideoPlayerActivity::class.java).apply {
                putExtra("video_url", video.videoUrl)
                putExtra("video_title", video.videoTitle)
                putExtra("current_position", currentPosition)
            }
            startActivityForResult(intent, REQUEST_CODE_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "全屏播放失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 切换到口型全屏播放
     */
    private fun toggleFullscreen(
        dialog: VideoPlayerDialog,
        videoView: VideoView,
        item: MouthShapeItem
    ) {
        try {
            val currentPosition = dialog.getCurrentPosition()
            // Mirrors the VideoOverviewItem case: this item is kept for the reopen and any stored
            // VideoOverviewItem is dropped.
            currentMouthShapeItem = item
            currentVideoItem = null

            // 关闭当前dialog
            if (dialog.isShowing) {
                dialog.dismiss()
            }

            // 启动全屏播放
            val intent = Intent(this, VideoPlayerActivity::class.java).apply {
                putExtra("video_url", item.videoUrl)
                // The title extra is built from item.phoneticSymbol plus a fixed suffix, instead
                // of taking a title field from the item.
                putExtra("video_title", "${item.phoneticSymbol} 发音口型")
                putExtra("current_position", currentPosition)
            }
            startActivityForResult(intent, REQUEST_CODE_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "全屏播放失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 处理来自VideoPlayerDialog内部的全屏点击
     */
    override fun onFullscreenClick(
        dialog: VideoPlayerDialog,
        videoView: VideoView,
        videoItem: VideoOverviewItem
    ) {
        // Both listener overloads simply forward to the matching toggleFullscreen, so the dialog
        // decides which item type is played.
        toggleFullscreen(dialog, videoView, videoItem)
    }

    override fun onFullscreenClick(
        dialog: VideoPlayerDialog,
        videoView: VideoView,
        mouthShapeItem: MouthShapeItem
    ) {
        toggleFullscreen(dialog, videoView, mouthShapeItem)
    }

    override fun onDialogDismiss() {
        // Drops the reference once the dialog reports dismissal; it stays null until the next
        // successful show.
        currentVideoPlayerDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog is reopened only when full screen returns RESULT_OK. Only the item of the
        // latest full-screen session is stored. It is cleared once used, so the same result
        // cannot reopen it twice.
        if (requestCode == REQUEST_CODE_FULLSCREEN && resultCode == Activity.RESULT_OK) {
            // 从全屏返回后，重新显示视频播放器dialog
            val item = currentVideoItem
            // Results other than RESULT_OK leave the stored item in place, and the next
            // full-screen launch overwrites it.
            if (item != null) {
                showVideoPlayerDialog(item)
                // showVideoPlayerDialog catches its own exceptions, so this clear still runs if
                // reopening fails.
                currentVideoItem = null
            } else {
                val mouthShapeItem = currentMouthShapeItem
                if (mouthShapeItem != null) {
                    showVideoPlayerDialog(mouthShapeItem)
                    currentMouthShapeItem = null
                }
            }
        }
    }
}
