/*
 * Drives the reading-progress and membership screens end to end under Robolectric, against the
 * server behind AppServerRule, with one scenario per test. Each test first seeds the state it
 * needs: a logged-in reader, reads, pauses, orders or installed packages. It then opens a screen
 * with start and waits with awaitMain or awaitDialog until the asynchronous loads land. Finally it
 * clicks and checks the screen, the toasts, the next started activity or the server's recorded
 * state. Some tests also write the cached user or home config through SPUtil, because the screens
 * read those as well as the server.
 */
package com.pelralia.advenglish.jobs

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appserver.Read
import appserver.User
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.DEBOUNCE_MS
import com.pelralia.advenglish.R
import com.pelralia.advenglish.all
import com.pelralia.advenglish.awaitDialog
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.click
import com.pelralia.advenglish.constants.Constants
import com.pelralia.advenglish.dialogView
import com.pelralia.advenglish.start
import com.pelralia.advenglish.shows
import com.pelralia.advenglish.tap
import com.pelralia.advenglish.toast
import com.pelralia.advenglish.ui.activity.BuyVipActivity
import com.pelralia.advenglish.ui.activity.DataShowActivity
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.OrderActivity
import com.pelralia.advenglish.ui.activity.ShowQRCodePayActivity
import com.pelralia.advenglish.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Progress and membership jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class MembershipJobsTest {
    /**
     * The rule provides rule.server, rule.app and login, and every test here goes through it.
     */
    @get:Rule
    val rule = AppServerRule()

    /** The reader after a quarter of an hour on article 2 today, as the server recorded it. */
    private fun readerWhoReadToday(): User = rule.login().also {
        it.reads += Read(rule.server.newId(), rule.server.catalog.article(2), LocalDate.now()).apply {
            finished = true
            perception = 3
            seconds = 16 * 60
            correct = 3
            questions = 3
        }
    }

    @Test
    fun growthSumsUpTheMonthAndLeadsToTheHologram() {
        readerWhoReadToday()
        // The expected word total is taken from the catalog's article 2, so the assertion follows
        // the seed rather than a fixed count.
        val words = rule.server.catalog.article(2).wordNum
        val screen = start<DataShowActivity>()
        // The text is filled only after the data request returns, so the test waits for it before
        // comparing.
        awaitMain("the growth data") { screen.findViewById<TextView>(R.id.type_tv).text.isNotEmpty() }
        assertEquals("近一月：\n共阅读了16分钟，累计阅读了${words}个单词", screen.findViewById<TextView>(R.id.type_tv).text.toString())

        // The data button switches the pager to index 1, the hologram page.
        screen.click(R.id.tvMyData)
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun withoutTheNetworkTheGrowthScreensStopLoading() {
        // With the network cut after login, each growth screen must leave its loading state once
        // its request fails.
        rule.login()
        rule.offline()
        start<com.pelralia.advenglish.ui.activity.BabyGrowActivity>()
        awaitMain("the failed request") { !com.pelralia.advenglish.loading() }
        start<DataShowActivity>()
        awaitMain("the failed request") { !com.pelralia.advenglish.loading() }
        // The shown-dialogs list keeps dialogs already dismissed, so this proves a loading dialog
        // did appear, while the waits above proved it went away.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is com.pelralia.advenglish.ui.dialog.LoadingDialog })
    }

    @Test
    fun theHologramCountsTheWordsRead() {
        readerWhoReadToday()
        val screen = start<DataShowActivity>()
        // The pager is moved straight to page 1 rather than through the data button.
        screen.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        val words = rule.server.catalog.article(2).wordNum.toString()
        // The totals sit inside the pager's page, so the whole window tree is searched for a
        // word-count view whose text equals the article's word count.
        awaitMain("the totals") { screen.window.decorView.all().any { it.id == R.id.tvWordCount && (it as TextView).text == words } }
        awaitMain("the word list") { screen.shows("lily") }

        // The achievement entry on the hologram page brings the pager back to page 0.
        screen.window.decorView.all().first { it.id == R.id.llAchievement }.performClick()
        assertEquals(0, screen.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    /**
     * Logs in and opens the purchase screen, returning only once a goods title is shown, so that
     * later taps hit a loaded list.
     */
    private fun buyScreen(): BuyVipActivity {
        rule.login()
        val screen = start<BuyVipActivity>()
        awaitMain("the goods") { screen.shows("季度会员") }
        return screen
    }

    @Test
    fun withoutWeChatAGoodIsPaidByQrCode() {
        // No WeChat package is installed here, so payment goes through the QR screen, and the
        // trial good is expected to be absent.
        val screen = buyScreen()
        assertTrue(!screen.shows("体验会员"))
        // Confirming before any good is chosen still shows the dialog, but confirming that dialog
        // only toasts the select-first message.
        screen.click(R.id.ok_btn)
        dialogView().findViewById<android.view.View>(R.id.tvOk).performClick()
        assertEquals("请先选择商品", toast())

        screen.tap("季度会员")
        // Waits out the click debounce so the next click on the screen is not dropped.
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.ok_btn)
        dialogView().findViewById<android.view.View>(R.id.tvOk).performClick()
        val intent = awaitStart(ShowQRCodePayActivity::class.java)
        // The QR activity gets the chosen good's id and the reader's phone at the end of its url
        // extra, and the price 78 as an int extra.
        assertTrue(intent.getStringExtra("url")!!.endsWith("goodsId=3&phone=13800138000"))
        assertEquals(78, intent.getIntExtra("price", 0))
    }

    @Test
    fun withWeChatAnOrderIsCreatedAndStaysUnpaid() {
        // Registering a package under WeChat's package name makes the app take the WeChat path
        // instead of the QR one.
        shadowOf(rule.app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        // This is read before buyScreen logs in, and the test relies on the first server user
        // being the one that login uses.
        val reader = rule.server.users.first()
        val screen = buyScreen()
        screen.tap("月度会员")
        Thread.sleep(DEBOUNCE_MS)
        screen.click(R.id.ok_btn)
        dialogView().findViewById<android.view.View>(R.id.tvOk).performClick()
        // Choosing and confirming creates the order on the server, but without a payment report
        // the reader stays a non-member.
        awaitMain("the order") { reader.orders.isNotEmpty() }
        assertEquals("月度会员", reader.orders.single().goodsTitle)
        assertTrue(!reader.isVip)
    }

    @Test
    fun aFrozenMembershipIsRestoredWithAnSmsCode() {
        // The reader's term ends in 20 days and was paused 5 days ago. Restoring is expected to
        // push the end out by the 5 paused days, to 25 days from now.
        val reader = rule.login().apply {
            courseEnd = LocalDate.now().plusDays(20)
            pause = 1
            pauseStart = LocalDate.now().minusDays(5)
        }
        // The cached user bean is paused as well, since the screens read it alongside the server.
        SPUtil.setUserBean(rule.app, SPUtil.getUserBean(rule.app).apply { pause = 1 })
        val home = start<HomeActivity>()
        // Page 3 of the home pager is the Mine tab, where the restore button shows for a paused
        // member.
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 3
        awaitMain("the restore button") { home.window.decorView.all().any { it.id == R.id.ivVipEquity && it.isShown } }
        home.window.decorView.all().first { it.id == R.id.ivVipEquity }.performClick()
        restore(awaitDialog("恢复会员权益"))
        // The server marks a restored pause as 2, so waiting on that value waits for the restore
        // call to finish.
        awaitMain("the restore") { reader.pause == 2 }
        assertEquals(LocalDate.now().plusDays(25), reader.courseEnd)
        assertTrue(reader.isVip)
    }

    /** Has the restore dialog [dialog] send an SMS code, then confirms it with [code], the one sent unless given. */
    private fun restore(dialog: android.view.View, code: String? = null) {
        // The code is sent asynchronously. First the server must have issued a code for the phone,
        // then the outbox must be non-empty and the send button's text must contain an s, and only
        // then is a code typed.
        dialog.findViewById<android.view.View>(R.id.btnSendCode).performClick()
        awaitMain("the SMS") { rule.server.lastSmsCode("13800138000") != null }
        awaitMain("the code's id") { rule.server.outbox.isNotEmpty() && dialog.findViewById<TextView>(R.id.btnSendCode).text.contains("s") }
        // With no code given, the one the server last issued is used, so the restore succeeds;
        // passing a wrong code tests the refusal.
        dialog.findViewById<EditText>(R.id.etCode).setText(code ?: rule.server.lastSmsCode("13800138000"))
        dialog.findViewById<android.view.View>(R.id.tvOk).performClick()
    }

    @Test
    fun aWrongCodeLeavesTheRestoreDialogUsable() {
        // Only the server's pause is set here. With vipDisplay = 1 in the cached home config,
        // tapping a recently read article is expected to bring up the restore dialog.
        val reader = readerWhoReadToday().apply { pause = 1 }
        SPUtil.setHomeConfigBean(rule.app, com.pelralia.advenglish.bean.HomeConfigBean(vipDisplay = 1))
        val recent = start<com.pelralia.advenglish.ui.activity.RecentlyReadActivity>()
        awaitMain("the list") { recent.shows("A Rainy Day") }
        recent.tap("A Rainy Day")
        restore(awaitDialog("恢复会员权益"), "000000")
        // Waits until the server has received the restore call and loading has ended. Pause stays
        // 1 because the code was refused.
        awaitMain("the refusal, the loading gone") { rule.server.calls.any { it.first == "restoreVip" } && !com.pelralia.advenglish.loading() }
        assertEquals(1, reader.pause)
    }

    @Test
    fun ordersAreListed() {
        val reader = rule.login()
        // With no orders, the screen toasts the empty message and never gets an adapter, which the
        // last assertion checks on this first instance.
        val empty = start<OrderActivity>()
        awaitMain("the empty list") { toast() == "暂无数据~" }
        // Uses the same title and price as the QR test's good.
        reader.orders += appserver.Order("AE1", "季度会员", 78, java.time.LocalDateTime.now())
        val screen = start<OrderActivity>()
        awaitMain("the order") { screen.findViewById<RecyclerView>(R.id.rv_order).adapter?.itemCount == 1 }
        assertTrue(screen.shows("季度会员"))
        assertTrue(empty.findViewById<RecyclerView>(R.id.rv_order).adapter == null)
    }

    @Test
    fun withoutMembershipHomeOffersToBuy() {
        rule.login()
        // The update-alert preference is set to false before home starts, and the purchase offer
        // is then expected.
        SPUtil.setBooleanValue(rule.app, Constants.SP.UPDATE_ALERT, false)
        start<HomeActivity>()
        awaitMain("the offer") { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is com.pelralia.advenglish.ui.dialog.BuyVipDialog && it.isShowing } }
        // The shown list keeps every dialog of the test in order, so the last BuyVipDialog is the
        // one just shown.
        val offer = org.robolectric.shadows.ShadowDialog.getShownDialogs().last { it is com.pelralia.advenglish.ui.dialog.BuyVipDialog }
        offer.window!!.decorView.findViewById<android.view.View>(R.id.tvOk).performClick()
        awaitStart(BuyVipActivity::class.java)
    }

    @Test
    fun eachOrderIsLabelledByItsPaymentAndTerm() {
        rule.login()
        // Dates are ISO strings relative to today, in the form LocalDate.toString gives them.
        val day = { days: Long -> LocalDate.now().plusDays(days).toString() }
        // Four orders by position: empty dates; bought yesterday and starting in 2 days; started
        // 39 days ago and expired 2 days ago; started yesterday and running 30 more days. Each
        // maps to the label at the same position below.
        val orders = listOf(
            com.pelralia.advenglish.bean.OrderBean().apply { buyTime = ""; startTime = ""; expireTime = "" },
            com.pelralia.advenglish.bean.OrderBean().apply { buyTime = day(-1); startTime = day(2); expireTime = day(30) },
            com.pelralia.advenglish.bean.OrderBean().apply { buyTime = day(-40); startTime = day(-39); expireTime = day(-2) },
            com.pelralia.advenglish.bean.OrderBean().apply { buyTime = day(-1); startTime = day(-1); expireTime = day(30) })
        val activity = start<OrderActivity>()
        val list = activity.findViewById<RecyclerView>(R.id.rv_order)
        // The adapter is set directly with local beans, so the labels depend only on the dates and
        // the cached user, not on the server.
        list.adapter = com.pelralia.advenglish.ui.adapter.OrderAdapter(activity, orders)
        // Idling the main looper lets the RecyclerView lay out its holders before they are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("未支付", "待阅读", "已过期", "阅读中"),
            (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.study_tv).text.toString() })

        // With the cached user paused, the running order at position 3 shows the frozen label
        // instead. A new adapter is set so the rows bind again.
        SPUtil.setUserBean(rule.app, SPUtil.getUserBean(rule.app).apply { pause = 1 })
        list.adapter = com.pelralia.advenglish.ui.adapter.OrderAdapter(activity, orders)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("冻结中", list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.study_tv).text.toString())
    }

    @Test
    fun aPaymentWeChatReportsClosesThePurchase() {
        val screen = buyScreen()
        // The pay-result activity is built on its own and fed a PayResp with errCode 0, the SDK's
        // success code. The purchase screen and the result activity should both finish, and a
        // success toast should show.
        val result = org.robolectric.Robolectric.buildActivity(com.pelralia.advenglish.wxapi.WXPayEntryActivity::class.java).setup().get()
        result.onResp(com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = 0 })
        awaitMain("the purchase closed") { screen.isFinishing }
        assertEquals("支付成功", toast())
        assertTrue(result.isFinishing)
    }
}
