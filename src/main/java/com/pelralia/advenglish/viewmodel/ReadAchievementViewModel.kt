/*
 * Fetches a reading achievement report and single-word details through ApiService, posting each
 * result to its own MutableLiveData. Both methods build a form map and enqueue the call. On
 * failure or error they post null and show a toast, so observers read null as a failed load.
 * getWordDetail copies the caller's inPhrase flag onto the returned bean, because the request does
 * not send it.
 */
package com.pelralia.advenglish.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.bean.ReadAchievementData
import com.pelralia.advenglish.bean.WordDetailBean
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.util.CustomToast

class ReadAchievementViewModel : BaseViewModel() {
    var data = MutableLiveData<ReadAchievementData>()
    var wordDetailData = MutableLiveData<WordDetailBean>()

    fun getReadAchievementData(
        context: Context?,
        aid: Int,
        readDetailId: Int
    ) {
        val map = HashMap<String, String>()

        map["aid"] = aid.toString()
        // Both ids are sent as decimal strings, for example aid 42 becomes "42".
        map["readDetailId"] = readDetailId.toString()
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .getReadAchievement(map)
            .enqueue(object : ResponseCallBack<ReadAchievementData?>() {
                override fun success(result: ReadAchievementData?) {
                    data.postValue(result)
                }

                override fun failure(
                    s: ReadAchievementData?,
                    code: Int,
                    msg: String?
                ) {
                    data.postValue(null)
                    // Unlike getWordDetail, this path uses no fallback text: msg goes to the toast
                    // exactly as received.
                    CustomToast.showToast(
                        context,
                        msg
                    )
                }

                override fun error(msg: String) {
                    data.postValue(null)
                    CustomToast.showToast(
                        context,
                        msg
                    )
                }
            })
    }

    fun getWordDetail(
        context: Context?,
        aid: Int,
        word: String,
        inPhrase: Boolean
    ) {
        val map = HashMap<String, String>()
        map["aid"] = aid.toString()
        map["word"] = word
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .getGuideWordDetail(map)
            .enqueue(object : ResponseCallBack<WordDetailBean?>() {
                override fun success(result: WordDetailBean?) {
                    // inPhrase is not part of the request map, so it is copied onto the result
                    // here. A null result skips the assignment and posts null.
                    result?.isInPhrase = inPhrase
                    wordDetailData.postValue(result)
                }

                override fun failure(s: WordDetailBean?, code: Int, msg: String?) {
                    // TextUtils.isEmpty treats a null and an empty msg the same way, so both show
                    // the fixed retry message. For example, msg = "" shows the fixed text, while
                    // msg = "timeout" shows "timeout".
                    val notifyApi = if (TextUtils.isEmpty(msg)) "获取单词失败,请重试~" else msg
                    CustomToast.showToast(
                        context,
                        notifyApi
                    )
                    wordDetailData.postValue(null)
                }

                override fun error(msg: String) {
                    // error applies the same fallback rule as failure, so both paths show
                    // identical text for the same msg.
                    val notifyApi = if (TextUtils.isEmpty(msg)) "获取单词失败,请重试~" else msg
                    CustomToast.showToast(
                        context,
                        notifyApi
                    )
                    wordDetailData.postValue(null)
                }
            })
    }
}
