package com.pelralia.advenglish

import android.os.Looper
import appserver.AppServer
import appserver.User
import appserver.userJson
import com.google.gson.Gson
import com.pelralia.advenglish.bean.UserBean
import com.pelralia.advenglish.http.retrofit.ResponseCallBack
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.util.SPUtil
import org.junit.Assert.fail
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Runs the server stand-in on 127.0.0.1 for one test and points the app at it (Constants.SP.HOST). */
class AppServerRule : ExternalResource() {
    lateinit var server: AppServer
    val app get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // Every clip the app plays lasts a second on the main looper's clock.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The app keeps this flag for its whole process; each test starts a new one.
        ResponseCallBack.showInvalidDialog = false
        server = AppServer().start()
        SPUtil.setStringValue(RuntimeEnvironment.getApplication(), Constants.SP.HOST, server.url)
    }

    override fun after() {
        destroyStarted()
        server.stop()
    }

    /** Points the app at a local port nobody listens on, as a lost network leaves it. */
    fun offline() {
        val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        SPUtil.setStringValue(app, Constants.SP.HOST, "http://127.0.0.1:$port/")
    }

    /** Logs a user in as a finished SMS login and the first user-info reply leave the app: session, flag and cached user. */
    fun login(phone: String = "13800138000"): User {
        val user = server.users.first { it.phone == phone }
        val app = RuntimeEnvironment.getApplication()
        val sid = server.newSession(user)
        SPUtil.setStringValue(app, Constants.SP.SID, sid)
        SPUtil.setBooleanValue(app, Constants.SP.IS_LOGIN, true)
        SPUtil.setUserBean(app, Gson().fromJson(Gson().toJson(server.userJson(user, sid)), UserBean::class.java))
        return user
    }
}

/** Runs the main looper until [done] holds, as replies from the server arrive on other threads; its clock runs ten times as fast. */
fun awaitMain(what: String = "the reply", timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}
