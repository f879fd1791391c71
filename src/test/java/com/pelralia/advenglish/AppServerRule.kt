package com.pelralia.advenglish

import android.os.Looper
import appserver.AppServer
import appserver.User
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.util.SPUtil
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the server stand-in on 127.0.0.1 for one test and points the app at it (Constants.SP.HOST). */
class AppServerRule : ExternalResource() {
    lateinit var server: AppServer

    override fun before() {
        server = AppServer().start()
        SPUtil.setStringValue(RuntimeEnvironment.getApplication(), Constants.SP.HOST, server.url)
    }

    override fun after() = server.stop()

    /** Logs the seeded reader in as a finished SMS login leaves the app: the session id and the login flag. */
    fun login(phone: String = "13800138000"): User {
        val user = server.users.first { it.phone == phone }
        val app = RuntimeEnvironment.getApplication()
        SPUtil.setStringValue(app, Constants.SP.SID, server.newSession(user))
        SPUtil.setBooleanValue(app, Constants.SP.IS_LOGIN, true)
        return user
    }
}

/** Runs the main looper until [done] holds, as replies from the server arrive on other threads. */
fun awaitMain(what: String = "the reply", timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}
