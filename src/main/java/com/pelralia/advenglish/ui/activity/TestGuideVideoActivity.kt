/*
 * Plays a video bundled as a raw resource and lets the user go on to the article guide. The
 * visibility of the ivPlay icon holds the playback state. A tap on the root pauses playback and
 * shows the play icon, a tap on the icon resumes and hides it, and completion shows the replay
 * icon and rewinds. onStop pauses the video and onDestroy stops it.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityTestGuideVideoBinding
import com.pelralia.advenglish.viewmodel.EmptyViewModel
import com.zhongke.common.utils.singleClick

/**             测试引导页
 */
class TestGuideVideoActivity : BaseActivity<ActivityTestGuideVideoBinding, EmptyViewModel>() {


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_test_guide_video
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTopBar()

        setVideoInfo()
    }

    private fun initTopBar() {
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            finish()
        }
        findViewById<ImageView>(R.id.base_iv_back).visibility = View.GONE

        findViewById<TextView>(R.id.base_tv_title).text = "视频引导"
    }

    override fun onResume() {
        super.onResume()

        // Playback starts whenever the screen returns to the foreground, paired with the pause in
        // onStop, unless the user paused it or it ended: then the play or replay icon shows.
        if (findViewById<ImageView>(R.id.ivPlay).visibility != View.VISIBLE) {
            findViewById<VideoView>(R.id.videoView).start()
        }
    }

    private fun setVideoInfo() {
        // An android.resource URI built from the package name and the raw resource id.
        val videoPath = "android.resource://$packageName/${R.raw.bbz_test}"
        findViewById<VideoView>(R.id.videoView).let {
            it.setVideoPath(videoPath)
            it.setOnCompletionListener {
                findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_video_replay)

                // Rewinding on completion makes the next tap on the icon replay from the start.
                findViewById<VideoView>(R.id.videoView).seekTo(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Playback is stopped after the base class finishes its destroy work.
        findViewById<VideoView>(R.id.videoView).stopPlayback()
    }

    override fun onStop() {
        super.onStop()

        // Pausing here keeps the video silent in the background; onResume restarts it.
        findViewById<VideoView>(R.id.videoView).pause()
    }

    override fun initListener() {
        findViewById<Button>(R.id.btnGoTest).singleClick {
            // The screen finishes after starting the article guide, so Back does not return to the
            // video.
            startActivity(Intent(this, TestGuideArticleActivity::class.java))
            finish()
        }

        findViewById<ConstraintLayout>(R.id.clRoot).singleClick {
            // A tap while the video is paused or ended does nothing; only the icon resumes it.
            if (findViewById<VideoView>(R.id.videoView).isPlaying) {
                findViewById<VideoView>(R.id.videoView).pause()

                findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_video_play)
            }
        }

        findViewById<ImageView>(R.id.ivPlay).singleClick {
            // Resumes from the paused position, or from the start after completion has rewound.
            findViewById<VideoView>(R.id.videoView).start()
            findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
        }
    }

    /**
     * The video is set up in initView, so nothing is loaded here.
     */
    override fun loadData() {

    }

}
