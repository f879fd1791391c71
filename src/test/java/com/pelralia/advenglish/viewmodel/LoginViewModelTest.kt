package com.pelralia.advenglish.viewmodel

import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @get:Rule
    val rule = AppServerRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The view model is built directly, without a ViewModelProvider, and the one instance serves
     * both the SMS request and the login.
     */
    private val model = LoginViewModel()

    /** Collects what phoneLogin hands its callback. */
    private class Outcome : ResponseCallBack<String>() {
        var result: String? = null
        // Int.MIN_VALUE means no callback has run yet. success sets code to 0, error sets it to
        // -999, and failure stores the server's code.
        var code = Int.MIN_VALUE
        var message: String? = null
        override fun success(data: String) { result = data; code = 0 }
        override fun failure(data: String?, code: Int, msg: String) { result = data; this.code = code; message = msg }
        override fun error(msg: String) { message = msg; code = -999 }
    }

    private fun askCode(phone: String): String {
        model.getSmsCode(app, phone, "86")
        awaitMain("the SMS reply") { model.smsData.value != null }
        // The !! makes the test fail at once if the reply carried no vcid.
        return model.smsData.value!!.vcid!!
    }

    private fun login(phone: String, code: String, vcid: String) = Outcome().also {
        model.phoneLogin(app, "86", phone, code, vcid, it)
        awaitMain { it.code != Int.MIN_VALUE }
    }

    @Test
    fun aWrongCodeReachesFailureWithTheServersMessage() {
        val vcid = askCode("13800138000")
        // Adding 1 to the sent code modulo 999999 never gives the code itself. For example, 123456
        // becomes 123457, and 999999 becomes 1.
        val wrong = (rule.server.lastSmsCode("13800138000")!!.toInt() % 999999 + 1).toString()
        val outcome = login("13800138000", wrong, vcid)

        assertEquals(1, outcome.code)
        assertEquals("验证码错误", outcome.message)
        // The failure carries an empty string as its data, not null.
        assertEquals("", outcome.result)
    }
}
