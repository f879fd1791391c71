/*
 * Asks the server for a sid matching a phone number and publishes the reply in userSid for
 * observers to read.
 */
package com.pelralia.advenglish.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager

class DevViewModel : BaseViewModel() {
    var userSid = MutableLiveData<String>()

    fun getSid(context: Context?, phone: String) {
        val map = HashMap<String, String>()
        // The phone number is sent under the key "str". A new map is built on each call.
        map["str"] = phone
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .getSid(map)
            .enqueue(object : ResponseCallBack<String>() {
                override fun success(result: String?) {
                    // postValue can be called from the callback thread; if several values arrive
                    // before the main thread runs, observers see only the latest.
                    userSid.postValue(result)
                }

                override fun error(msg: String?) {

                }

                override fun failure(t: String?, code: Int, msg: String?) {

                }
            })
    }
}
