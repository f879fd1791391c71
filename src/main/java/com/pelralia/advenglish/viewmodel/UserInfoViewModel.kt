/*
 * Sends profile edits and an app image request through the Retrofit API and publishes each outcome
 * to LiveData for observers. Each method builds a string map, enqueues the call, then posts to its
 * own LiveData in every callback branch: success posts a value, while failure and error post null.
 * postValue lets these callbacks run on any thread.
 */
package com.pelralia.advenglish.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager

class UserInfoViewModel : BaseViewModel() {
    val modifyData = MutableLiveData<UserBean>()
    val appImgData = MutableLiveData<String>()

    fun modifyUserInfo(context: Context, user: UserBean) {
        // Null fields become empty strings, so the map only holds non-null values; for example, a
        // null nickName is sent as "".
        val nickName = user.nickName ?: ""
        val birthday = user.birthday ?: ""
        val headImgUrl = user.headImgUrl ?: ""
        // sex is sent in its string form, so 1 becomes "1".
        val sex = user.sex.toString()
        val map = hashMapOf(
                "nickName" to nickName,
                "headImgUrl" to headImgUrl,
                "birthday" to birthday,
                "sex" to sex)

        RetrofitManager.getInstance(context).getApi(ApiService::class.java).modifyUserInfo(map)
                .enqueue(object : ResponseCallBack<UserBean>() {
                    override fun success(t: UserBean?) {
                        // Posts the user that was submitted rather than the server's t, so
                        // observers see the sent values.
                        modifyData.postValue(user)
                    }

                    override fun failure(t: UserBean?, code: Int, msg: String?) {
                        modifyData.postValue(null)
                    }

                    override fun error(msg: String?) {
                        modifyData.postValue(null)
                    }
                })
    }

    fun getAppImg(context: Context) {
        val map = HashMap<String, String>()
        // Every request sends the same fixed type value.
        map["type"] = "1"

        RetrofitManager.getInstance(context).getApi(ApiService::class.java).getAppImg(map)
            .enqueue(object : ResponseCallBack<String>() {
                override fun success(t: String?) {
                    // t is posted as it is, so a null here is indistinguishable from a failed
                    // request.
                    appImgData.postValue(t)
                }

                override fun failure(t: String?, code: Int, msg: String?) {
                    appImgData.postValue(null)
                }

                override fun error(msg: String?) {
                    appImgData.postValue(null)
                }
            })
    }
}
