/*
 * Plays an intro video whose address comes from the view model, and behaves in one of two modes
 * set by the "isLook" extra. When isLook is false, the back arrow stays hidden for 5 seconds and
 * back presses open a confirm dialog. In that mode, finishing the video or confirming the skip
 * opens LevelSelectActivity with "isJump" and closes this screen. When isLook is true, back simply
 * closes the screen, and the end of the video shows a replay icon. Playback starts in onResume and
 * pauses in onStop. onDestroy clears pending handler callbacks and stops playback.
 */
package com.pelralia.advenglish.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelralia.advenglish.BR
import com.pelralia.advenglish.R
import com.pelralia.advenglish.base.BaseActivity
import com.pelralia.advenglish.databinding.ActivityJumpVideoBinding
import com.pelralia.advenglish.ui.dialog.TwoButtonDialog
import com.pelralia.advenglish.viewmodel.LevelSelectViewModel
import com.zhongke.common.utils.invisible
import com.zhongke.common.utils.singleClick
import com.zhongke.common.utils.visible

class JumpVideoActivity : BaseActivity<ActivityJumpVideoBinding, LevelSelectViewModel>() {

    /**
     * Main-looper handler, so the delayed back-arrow reveal runs on the UI thread; onDestroy
     * clears it so the callback cannot run after the activity is gone.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True when the screen is opened only to view the video; initTopBar reads it from the intent,
     * and the completion, back-arrow and back-press handlers all branch on it.
     */
    private var isLook: Boolean = false

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_jump_video
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {
        initTopBar()
        setVideoInfo()
    }

    override fun loadData() {
    }

    private fun initTopBar() {
        isLook = intent.getBooleanExtra("isLook", false)
        findViewById<ImageView>(R.id.base_iv_back).singleClick {
            if (isLook) finish() else goBack()
        }
        findViewById<TextView>(R.id.base_tv_title).text = "如何选择合适难度值"
        // Hidden first in both modes, then shown either at once or after 5000 ms.
        findViewById<ImageView>(R.id.base_iv_back).invisible()
        if (!isLook) {
            // Back button only appears after a delay when the video must be watched
            handler.postDelayed({
                findViewById<ImageView>(R.id.base_iv_back).visible()
            }, 5000)
        } else {
            findViewById<ImageView>(R.id.base_iv_back).visible()
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<VideoView>(R.id.videoView).start()
    }

    private fun setVideoInfo() {
        // Defaults to 1 when the caller passes no "type" extra.
        val videoType: Int = intent.getIntExtra("type", 1)
        viewModel.getAppVideo(this, videoType)
        // Each emitted string replaces the video source; this runs whenever getAppVideoData emits
        // while the activity is at least started.
        viewModel.getAppVideoData.observe(this) { s ->
            val uri = Uri.parse(s)
            findViewById<VideoView>(R.id.videoView).setVideoURI(uri)
        }
        findViewById<VideoView>(R.id.videoView).setOnCompletionListener {
            if (isLook) {
                findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_video_replay)
                // Rewinding to 0 means a tap on ivPlay, which calls start(), replays the video
                // from the beginning.
                findViewById<VideoView>(R.id.videoView).seekTo(0)
            } else {
                startLevelSelect()
            }
        }
    }

    override fun initListener() {
        findViewById<ConstraintLayout>(R.id.clRoot).singleClick {
            // A tap on the root only pauses; resuming happens through ivPlay, whose click hides
            // the icon again.
            if (findViewById<VideoView>(R.id.videoView).isPlaying) {
                findViewById<VideoView>(R.id.videoView).pause()
                findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_video_play)
            }
        }
        findViewById<ImageView>(R.id.ivPlay).singleClick {
            findViewById<VideoView>(R.id.videoView).start()
            findViewById<ImageView>(R.id.ivPlay).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        findViewById<VideoView>(R.id.videoView).stopPlayback()
    }

    override fun onStop() {
        super.onStop()
        findViewById<VideoView>(R.id.videoView).pause()
    }

    override fun onBackPressed() {
        // In required-watch mode, back opens the skip dialog instead of leaving.
        if (isLook) {
            super.onBackPressed()
        } else {
            goBack()
        }
    }

    private fun goBack() {
        val twoButtonDialog = TwoButtonDialog(this)
        twoButtonDialog.setMsg("观看完整的视频可以更好的定位阅读能力值，便于推荐更符合你的阅读文章")
            .setOkText("继续观看")
            .setCancelText("确认跳过")
            .setOnClickBottomListener(object : TwoButtonDialog.OnClickBottomListener {
                override fun onOkClick() {
                    twoButtonDialog.dismiss()
                }

                // Skipping leads to the same LevelSelectActivity launch as watching the video to
                // the end.
                override fun onCancelClick() {
                    twoButtonDialog.dismiss()
                    startLevelSelect()
                }

                override fun onSpeakerClick() {
                }

                override fun onCloseClick() {
                    twoButtonDialog.dismiss()
                }
            })
        twoButtonDialog.show()
    }

    /**
     * finish() removes this activity from the back stack, so going back from level select does not
     * return to the video.
     */
    private fun startLevelSelect() {
        startActivity(
            Intent(this, LevelSelectActivity::class.java)
                .putExtra("isJump", true)
        )
        finish()
    }

}
