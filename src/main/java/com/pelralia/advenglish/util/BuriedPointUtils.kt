/*
 * Builds a string map of the event fields and posts it through the app's Retrofit API as an
 * enqueued call. Both callbacks are empty, so the caller never learns whether the event arrived.
 */
package com.pelralia.advenglish.util

import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.base.BaseApplication
import com.pelralia.advenglish.http.respone.BaseResponse
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Usage events, sent to the app's server without waiting for the reply.
 */
object BuriedPointUtils {
    @JvmStatic
    @JvmOverloads
    fun reportEvent(sid: String, type: Int, action: Int, sub: Int = 0, content: String = "") {
        // Every field is sent as a string; type 3, for example, becomes "3".
        val params = hashMapOf("sid" to sid, "type" to type.toString(), "action" to action.toString(),
            "sub" to sub.toString(), "content" to content)
        RetrofitManager.getInstance(BaseApplication.mInstance).getApi(ApiService::class.java).reportEvent(params)
            .enqueue(object : Callback<BaseResponse<Any>> {
                override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {}

                override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {}
            })
    }
}
