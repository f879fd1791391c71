/*
 * Drives ResponseCallBack through the app's real Retrofit API against AppServer. Outcome records
 * which of success, failure or error fired, and userInfo enqueues one getUserInfo call, then runs
 * the main looper until a record appears. The tests cover a valid session, an HTTP error from a
 * wrong base URL and an unknown sid.
 */
package com.pelralia.advenglish.http

import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.api.ApiService
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.http.retrofit.RetrofitManager
import com.pelralia.advenglish.ui.activity.AccountInvalidDialogActivity
import com.pelralia.advenglish.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How replies reach the app: success, failure with the server's code and message, error, and the invalid session. */
@RunWith(RobolectricTestRunner::class)
class ResponseCallBackTest {
    @get:Rule
    val rule = AppServerRule()

    private class Outcome : ResponseCallBack<UserBean>() {
        val calls = mutableListOf<String>()
        override fun success(data: UserBean?) { calls += "success ${data?.nickName}" }
        override fun failure(data: UserBean?, code: Int, msg: String) { calls += "failure $code $msg" }
        override fun error(msg: String) { calls += "error $msg" }
    }

    private fun userInfo(): List<String> = Outcome().also {
        RetrofitManager.getInstance(rule.app).getApi(ApiService::class.java).getUserInfo().enqueue(it)
        // The reply arrives on another thread and is handed on through the main looper, so the
        // looper has to be run here or the list stays empty.
        awaitMain { it.calls.isNotEmpty() }
    }.calls

    @Test
    fun aSessionGetsItsUserAndAnHttpErrorReachesError() {
        rule.login()
        assertEquals(listOf("success 小读者"), userInfo())

        // Appending "media/" to the base URL makes the same request path miss on the server, so
        // the reply is a 404, and it reaches error, not failure.
        SPUtil.setStringValue(rule.app, Constants.SP.HOST, rule.server.url + "media/")
        assertEquals(listOf("error HTTP 404"), userInfo())
    }

    @Test
    fun anInvalidSessionFailsAndAsksForLoginOnlyOnce() {
        SPUtil.setStringValue(rule.app, Constants.SP.SID, "unknown")
        assertEquals(listOf("failure 401 登录已失效，请重新登录"), userInfo())
        // This second call uses the same unknown sid; the check below finds only one
        // AccountInvalidDialogActivity start across both replies, so the second invalid reply does
        // not ask for login again.
        userInfo()

        // Drains, in order, every intent the application started, until nextStartedActivity
        // returns null.
        val started = generateSequence { shadowOf(rule.app).nextStartedActivity }.toList()
        assertEquals(listOf(AccountInvalidDialogActivity::class.java.name), started.map { it.component!!.className })
    }
}
