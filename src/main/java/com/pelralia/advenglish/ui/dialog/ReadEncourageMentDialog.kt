/*
 * Shows an encouragement dialog that plays an asset-based animation together with an audio clip.
 * init inflates the binding and loads the animation. show() stops any sound already playing
 * through the shared SoundUtils instance and starts the clip with a listener that closes the
 * dialog when the clip ends. dismiss() stops that listener player and cancels the animation.
 */
package com.pelralia.advenglish.ui.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import com.pelralia.advenglish.R
import com.pelralia.advenglish.bean.RecourageMentDialogData
import com.pelralia.advenglish.databinding.DialogReadEncouragementBinding
import com.pelralia.advenglish.util.SoundUtils
import com.zhongke.common.utils.singleClick

class ReadEncourageMentDialog(context: Context, private val animationFile: String, private val assetPath: String, private val audio: Int) :
    BaseDialog(context) {
    private var player: MediaPlayer? = null

    /**
     * Maps the bean's fields onto the primary parameters: jsonFileName becomes the animation file,
     * imageFileName the image assets folder, and audioResId the audio.
     */
    constructor(context: Context, data: RecourageMentDialogData) :
            this(context, data.jsonFileName, data.imageFileName, data.audioResId)

    /**
     * Set only in init, so show() and dismiss() need init to have run first; otherwise reading
     * this lateinit field throws.
     */
    private lateinit var mBinding: DialogReadEncouragementBinding
    override fun layoutId(): Int {
        return R.layout.dialog_read_encouragement
    }

    override fun init() {
        mBinding = DialogReadEncouragementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.imgGif.setImageAssetsFolder(assetPath)
        mBinding.imgGif.setAnimation(animationFile)
        mBinding.imgCancel.singleClick {
            dismiss()
        }
    }


    override fun show() {
        super.show()
        SoundUtils.getInstance().stop()
        SoundUtils.getInstance().playMp3WithListener(audio) {
            dismiss()
        }
        mBinding.imgGif.playAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Pauses whatever the shared SoundUtils instance is playing; resume() continues it.
     */
    fun pause() {
        SoundUtils.getInstance().pause()
    }

    fun resume() {
        SoundUtils.getInstance().resume()
    }


    override fun dismiss() {
        super.dismiss()
        Log.d("销毁成功","dismiss已经执行")
        SoundUtils.getInstance().stopListenerPlayer()
        mBinding.imgGif.cancelAnimation()
    }

}
