/*
 * Wraps several ApiService requests for the listening screens. Each method builds a string form
 * map, enqueues the Retrofit call obtained through RetrofitManager, and posts the outcome to one
 * MutableLiveData field that the UI observes. The methods share no state apart from these fields,
 * so they can be called in any order. A later response replaces an earlier one in the same field.
 * getNotListenList, recordHearInfo and getUserInfo post null on failure or error, so their
 * observers must read null as a failed load.
 */
package com.pelralia.advenglish.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.bean.HearBean
import com.pelralia.advenglish.bean.LibraryBookListData
import com.pelralia.advenglish.bean.LibraryLeftBean
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.util.CustomToast

class HearingViewModel : BaseViewModel() {
    var notListenData = MutableLiveData<HearBean>()
    /**
     * Carries the same HearBean type as notListenData, but only for calls made with isRefresh =
     * true. This lets the observer tell a refresh result apart from a normal page load.
     */
    var refreshListenData = MutableLiveData<HearBean>()
    var userData = MutableLiveData<UserBean>()
    var articleTypeData = MutableLiveData<ArrayList<LibraryLeftBean>>()
    var lanSiData = MutableLiveData<ArrayList<String>>()
    var articleData = MutableLiveData<LibraryBookListData>()
    /**
     * Holds the server's string reply to recordHearInfo, or null when that call fails or errors.
     */
    var recordHearData = MutableLiveData<String>()

    /**
     * Requests one page of 50 entries, with page sent exactly as given. isRefresh picks the target
     * field on every path. For example, getNotListenList(ctx, 1, true) posts to refreshListenData
     * whether the call succeeds, fails or errors.
     */
    fun getNotListenList(context: Context?, page: Int, isRefresh: Boolean = false) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["size"] = 50.toString()

        // Each call creates its own callback object that captures isRefresh. Overlapping requests
        // therefore route to the field chosen when each one was made.
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .getNotListenList(map)
            .enqueue(object : ResponseCallBack<HearBean?>() {
                override fun success(result: HearBean?) {
                    if (isRefresh) {
                        refreshListenData.postValue(result)
                    } else {
                        notListenData.postValue(result)
                    }
                }

                override fun failure(s: HearBean?, code: Int, msg: String?) {
                    if (isRefresh) {
                        refreshListenData.postValue(null)
                    } else {
                        notListenData.postValue(null)
                    }
                }

                override fun error(msg: String) {
                    if (isRefresh) {
                        refreshListenData.postValue(null)
                    } else {
                        notListenData.postValue(null)
                    }
                }
            })
    }

    fun recordHearInfo(
        context: Context?,
        id: Int?,
        hearDuration: Int,
        accuracy: String,
        unanswered: Int
    ) {
        val map = HashMap<String, String>()
        // id is nullable, and a string template renders null as the text "null", so that text is
        // what gets sent when id is null.
        map["id"] = "$id"
        map["hearDuration"] = hearDuration.toString()
        // accuracy is already a String and goes into the map unchanged; the Int arguments are
        // converted with toString or a template.
        map["accuracy"] = accuracy
        map["unanswered"] = "$unanswered"

        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .recordHearInfo(map)
            .enqueue(object : ResponseCallBack<String?>() {
                override fun success(result: String?) {
                    recordHearData.postValue(result)
                }

                override fun failure(s: String?, code: Int, msg: String?) {
                    recordHearData.postValue(null)
                }

                override fun error(msg: String) {
                    recordHearData.postValue(null)
                }

            })
    }

    /**
     * Takes no parameters beyond context. On failure or error it clears userData to null and shows
     * the server message as a toast.
     */
    fun getUserInfo(context: Context?) {
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .getUserInfo()
            .enqueue(object : ResponseCallBack<UserBean>() {
                override fun success(result: UserBean) {
                    userData.postValue(result)
                }

                override fun failure(s: UserBean?, code: Int, msg: String) {
                    userData.postValue(null)
                    CustomToast.showToast(
                        context,
                        msg
                    )
                }

                // Ends in the same state as failure, with the toast shown before the null is
                // posted instead of after.
                override fun error(msg: String) {
                    CustomToast.showToast(
                        context,
                        msg
                    )
                    userData.postValue(null)
                }
            })
    }

    /**
     * Each success replaces the whole category list held in articleTypeData.
     */
    fun articleTypeList(context: Context?) {
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .articleTypeList()
            .enqueue(object : ResponseCallBack<ArrayList<LibraryLeftBean>>() {
                override fun success(result: ArrayList<LibraryLeftBean>) {
                    articleTypeData.postValue(result)
                }

                override fun error(msg: String) {

                }

                override fun failure(
                    t: ArrayList<LibraryLeftBean>?,
                    code: Int,
                    msg: String?
                ) {

                }

            })

    }

    /**
     * Fetches the lanSi string list with no request parameters and publishes it in lanSiData.
     */
    fun lanSiList(context: Context?) {
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .lanSiList()
            .enqueue(object : ResponseCallBack<ArrayList<String>>() {
                override fun success(result: ArrayList<String>) {
                    lanSiData.postValue(result)
                }

                override fun error(msg: String) {

                }

                override fun failure(t: ArrayList<String>?, code: Int, msg: String?) {
                }
            })
    }

    /**
     * Sends lexile and typeId unchanged, plus the page number, with a fixed page size of 10. For
     * example, page 2 asks for the second block of ten items.
     */
    fun articleList(
        context: Context?,
        lexile: String,
        typeId: String,
        page: Int,
    ) {
        val map = HashMap<String, String>()
        map["lexile"] = lexile
        map["typeId"] = typeId
        map["page"] = page.toString()
        map["size"] = 10.toString()
        RetrofitManager.getInstance(context)
            .getApi(ApiService::class.java)
            .articleList(map)
            .enqueue(object : ResponseCallBack<LibraryBookListData>() {
                override fun success(result: LibraryBookListData) {
                    articleData.postValue(result)
                }

                override fun error(msg: String) {

                }

                override fun failure(
                    t: LibraryBookListData?,
                    code: Int,
                    msg: String?
                ) {
                }
            })
    }
}
