/*
 * Shows a dialog where the user picks one of three error kinds for a video, may type a
 * description, and submits the report. On submit, the chosen type and text go first to the
 * optional listener and then to a server request, and the dialog closes at once. feedbackType is
 * shared between the checkbox listeners and both submit paths, and the server outcome only
 * surfaces as a toast.
 */
package com.pelralia.advenglish.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.pelralia.advenglish.R
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.databinding.DialogVideoReportErrorBinding
import com.pelralia.advenglish.http.respone.BaseResponse
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.util.CustomToast
import com.pelralia.advenglish.util.SPUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoReportErrorDialog(
    context: Context, private val pid: String
) : Dialog(context, R.style.CustomDialogStyle) {

    private lateinit var binding: DialogVideoReportErrorBinding

    /**
     * Index 0 to 2 of the last checked box; it stays 0 if nothing was ever checked.
     */
    private var feedbackType: Int = 0
    private var videoTitle: String? = null

    private var onReportSubmitListener: OnReportSubmitListener? = null

    interface OnReportSubmitListener {
        fun onReportSubmit(feedbackType: Int, description: String)
    }

    fun setOnReportSubmitListener(listener: OnReportSubmitListener) {
        this.onReportSubmitListener = listener
    }

    fun setVideoTitle(title: String) {
        this.videoTitle = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVideoReportErrorBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Makes the window span the screen width while its height fits the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initViews()
    }

    private fun initViews() {
        val list = listOf(
            binding.cbAgree1,
            binding.cbAgree2,
            binding.cbAgree3
        )
        val map = mapOf(
            binding.cbAgree1 to 0,
            binding.cbAgree2 to 1,
            binding.cbAgree3 to 2
        )

        // The checkboxes act as a single-choice group
        for (item in list) {
            item.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Unchecking the others fires their listeners with isChecked false, which do
                    // nothing, so only the newly checked box sets feedbackType; for example,
                    // checking cbAgree3 after cbAgree1 clears cbAgree1 and sets feedbackType to 2.
                    list.filter { it != item }.forEach {
                        it.isChecked = false
                    }
                    map[item]?.let { feedbackType = it }
                }
            }
        }

        binding.ivCommit.setOnClickListener {
            // Checks the boxes rather than feedbackType, because 0 is both the default and the
            // first box's index.
            if (list.none { it.isChecked }) {
                CustomToast.showToast(context, "请选择错误类型")
                return@setOnClickListener
            }

            onReportSubmitListener?.onReportSubmit(feedbackType, binding.etQuestion.text.toString())
            // The request is asynchronous, so its result toast appears after dismiss, using the
            // dialog's context.
            reportVideoError()
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun reportVideoError() {
        val api = RetrofitManager.getInstance(context).getApi(ApiService::class.java)
        val sid = SPUtil.getStringValue(context, Constants.SP.SID)

        // The description is read again here, before dismiss, so the listener and the request both
        // get the same text.
        api.recordPhonicsFeedback(sid, pid, feedbackType, binding.etQuestion.text.toString())
            .enqueue(object : Callback<BaseResponse<String>> {
                override fun onResponse(
                    call: Call<BaseResponse<String>?>,
                    response: Response<BaseResponse<String>?>
                ) {
                    // Success needs both an HTTP success status and a body code of 0; a missing
                    // body counts as a failure.
                    if (response.isSuccessful && response.body()?.code == 0) {
                        CustomToast.showToast(context, "上报成功")
                    } else {
                        CustomToast.showToast(context, "上报失败，请稍后再试")
                    }
                }

                override fun onFailure(call: Call<BaseResponse<String>?>, t: Throwable) {
                    // Covers transport errors such as no connection, where no response arrives;
                    // the message may be null.
                    CustomToast.showToast(context, "网络请求失败: ${t.message}")
                }
            })
    }
}
