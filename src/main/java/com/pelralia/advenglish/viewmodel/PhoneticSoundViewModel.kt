/*
 * Loads phonetic-sound videos and mouth-shape items through an ApiService held by the view model.
 * setContext must run first, because it stores the context and builds apiService. Until then both
 * load methods do nothing, since the ?. calls skip the enqueue. Results go to a per-role video
 * list or a flattened mouth-shape list. On failure or error the target list becomes empty,
 * errorMessage receives the text, and a toast shows when a context is set.
 */
package com.pelralia.advenglish.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.bean.MouthShapeItem
import com.pelralia.advenglish.bean.VideoOverviewItem
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.util.CustomToast

class PhoneticSoundViewModel : BaseViewModel() {

    private var apiService: ApiService? = null
    /**
     * Used by the callbacks only to show toasts; it stays null until setContext runs.
     */
    private var context : Context? = null

    val studentVideos = MutableLiveData<List<VideoOverviewItem>>()
    val parentVideos = MutableLiveData<List<VideoOverviewItem>>()
    val mouthShapeList = MutableLiveData<List<MouthShapeItem>>()
    val errorMessage = MutableLiveData<String>()

    fun setContext(context: Context) {
        this.context = context
        apiService = RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
    }

    fun loadVideoData(role: Int) {
        /**
         * 0: 家长手册
         * 1: 学生手册
         */
        val call = apiService?.getVideoOverviewList(role)

        // role also chooses the target list. A role other than 0 or 1 still sends the request but
        // posts to neither list, although the failure and error paths still set errorMessage and
        // show the toast.
        call?.enqueue(object : ResponseCallBack<List<VideoOverviewItem>?>() {
            override fun success(result: List<VideoOverviewItem>?) {
                when (role) {
                    0 -> parentVideos.postValue(result)
                    1 -> studentVideos.postValue(result)
                }
            }

            override fun failure(t: List<VideoOverviewItem>?, code: Int, msg: String) {
                when (role) {
                    0 -> parentVideos.postValue(emptyList())
                    1 -> studentVideos.postValue(emptyList())
                }
                errorMessage.postValue(msg)


                context?.let {
                    CustomToast.showToast(it, msg)
                }
            }

            override fun error(msg: String) {
                when (role) {
                    0 -> parentVideos.postValue(emptyList())
                    1 -> studentVideos.postValue(emptyList())
                }
                errorMessage.postValue(msg)

                context?.let {
                    CustomToast.showToast(it, msg)
                }
            }
        })
    }

    fun loadMouthShapeData() {
        val call = apiService?.getMouthShapeList()
        call?.enqueue(object : ResponseCallBack<List<List<MouthShapeItem>>?>() {
            override fun failure(t: List<List<MouthShapeItem>>?, code: Int, msg: String) {
                mouthShapeList.postValue(emptyList())
                errorMessage.postValue(msg)

                context?.let {
                    CustomToast.showToast(it, msg)
                }
            }

            override fun success(result: List<List<MouthShapeItem>>?) {
                // The server returns groups of items, and flatten joins them in order, so [[a, b],
                // [c]] becomes [a, b, c]. A null result posts null rather than an empty list.
                mouthShapeList.postValue(result?.flatten())
            }

            override fun error(msg: String) {
                mouthShapeList.postValue(emptyList())
                errorMessage.postValue(msg)

                context?.let {
                    CustomToast.showToast(it, msg)
                }
            }
        })
    }
}
