/*
 * Runs the Mine tab, settings, update, contact, feedback, web page and developer-tool screens
 * under Robolectric, against the server behind AppServerRule. Each test seeds server or preference
 * state, opens a screen and acts on it. It then checks toasts, dialogs, shadowed system services,
 * view-model data or the server's sessions. awaitMain covers the requests that return
 * asynchronously.
 */
package com.pelralia.advenglish.jobs

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.DEBOUNCE_MS
import com.pelralia.advenglish.R
import com.pelralia.advenglish.all
import com.pelralia.advenglish.awaitDialog
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.click
import com.pelralia.advenglish.clickText
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.start
import com.pelralia.advenglish.shows
import com.pelralia.advenglish.toast
import com.pelralia.advenglish.type
import com.pelralia.advenglish.ui.activity.ArticleDetailActivity
import com.pelralia.advenglish.ui.activity.CommonWebActivity
import com.pelralia.advenglish.ui.activity.ContactUsActivity
import com.pelralia.advenglish.ui.activity.DevActivity
import com.pelralia.advenglish.ui.activity.FeedbackActivity
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.SettingActivity
import com.pelralia.advenglish.util.SPUtil
import com.pelralia.advenglish.viewmodel.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The Mine tab, settings and support jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class MineJobsTest {
    @get:Rule
    val rule = AppServerRule()

    @Test
    fun theMineTabShowsTheMember() {
        // The member label is expected to show the term end 30 days ahead.
        rule.login().courseEnd = LocalDate.now().plusDays(30)
        val home = start<HomeActivity>()
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        awaitMain("the member") { home.shows("VIP：${LocalDate.now().plusDays(30)}到期") }
        assertTrue(home.shows("小读者"))
    }

    @Test
    fun settingsCheckForANewerVersion() {
        rule.login()
        val current = start<SettingActivity>()
        // With no update info stored, the check only toasts that the app is current.
        current.click(R.id.clVersionUpdate)
        assertEquals("已经是最新版了~", toast())

        // The seed's update entry is stored as JSON under UPDATE_INFO, which a newly opened
        // settings screen reads in order to offer v1.1.
        val update = Gson().toJson(rule.server.catalog.seed["update"])
        SPUtil.setStringValue(rule.app, Constants.SP.UPDATE_INFO, update)
        val newer = start<SettingActivity>()
        newer.click(R.id.clVersionUpdate)
        awaitDialog("发现新版本 v1.1")
    }

    @Test
    fun theHomePageOffersTheUpdateAndDownloadsIt() {
        rule.login()
        start<HomeActivity>()
        // Home offers the update without anything stored in preferences.
        val dialog = awaitDialog("发现新版本 v1.1")
        assertTrue(dialog.all().any { it is TextView && it.text.contains("新增听力练习的睡眠定时") })
        dialog.clickText("升级")
        val downloads = shadowOf(rule.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        awaitMain("the download") { downloads.requestCount > 0 }
        // Download ids are looked up over 0..requestCount inclusive and missing ids are dropped,
        // so single() demands exactly one enqueued request whatever the first id is.
        val request = (0..downloads.requestCount).mapNotNull { downloads.getRequest(it.toLong()) }.single()
        assertEquals(rule.server.url + "files/advenglish-1.1.apk", shadowOf(request).uri.toString())
    }

    @Test
    fun contactShowsTheServiceImage() {
        rule.login()
        val screen = start<ContactUsActivity>()
        // The image address arrives through the view model's LiveData, which the test reads
        // directly.
        awaitMain("the image address") { screen.viewModel.appImgData.value != null }
        assertEquals(rule.server.url + "media/ic_logo_92x92.png", screen.viewModel.appImgData.value)
    }

    @Test
    fun feedbackNeedsATextAndIsAcknowledged() {
        rule.login()
        val screen = start<FeedbackActivity>()
        // An empty description is refused with a toast; once text is typed, the screen submits and
        // finishes.
        screen.click(R.id.commitImage)
        assertEquals("问题描述不能为空，请填写后再提交", toast())
        screen.type(R.id.textInput, "Lists load slowly")
        screen.click(R.id.commitImage)
        awaitMain("the acknowledgement") { screen.isFinishing }
        assertEquals("提交成功", toast())
    }

    @Test
    fun aWebPageLoadsAndRefusesTmastLinks() {
        // No login is done here; the page address and title come in as extras.
        val screen = start<CommonWebActivity>("url" to "https://assets.example/web/html/privacy.html", "title" to "隐私政策")
        val web = screen.window.decorView.all().filterIsInstance<WebView>().single()
        assertEquals("https://assets.example/web/html/privacy.html", shadowOf(web).lastLoadedUrl)
        // shouldOverrideUrlLoading returns true for the tmast scheme, so the WebView does not load
        // it, and a toast reports the link as invalid.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tmast://download"))
        assertEquals("该网址为无效连接", toast())
    }

    @Test
    fun devToolsActAsAnotherUserAndOpenAnArticle() {
        rule.login()
        // A second user is added to the server so that the dev screen can look it up by phone.
        val other = appserver.User(rule.server.newId(), "13500000000", "86").also { it.nickName = "Other"; rule.server.users += it }
        val screen = start<DevActivity>()
        screen.type(R.id.etPhone, "13500000000")
        screen.click(R.id.btnGet)
        // Fetching fills the user id field once the request returns.
        awaitMain("the sid") { screen.findViewById<TextView>(R.id.etUserId).text.isNotEmpty() }
        screen.click(R.id.btnSave)
        // A fresh HomeViewModel loads the user info, showing that later requests use the saved dev
        // session. The session stored under DEV_SID must map to that same User object.
        val model = HomeViewModel()
        model.getUserInfo(rule.app)
        awaitMain("the user") { model.userData.value != null }
        assertEquals("Other", model.userData.value!!.nickName)
        assertTrue(rule.server.sessions[SPUtil.getStringValue(rule.app, Constants.SP.DEV_SID)] === other)

        screen.click(R.id.btnJumpArticle)
        // Without an id the jump only toasts. After typing 2 and waiting out the debounce, it
        // opens article 2.
        assertEquals("请输入文章id", toast())
        screen.type(R.id.etArticleId, "2")
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.btnJumpArticle)
        assertEquals(2, awaitStart(ArticleDetailActivity::class.java).getIntExtra("articleId", 0))
    }
}
