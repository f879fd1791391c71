/*
 * Runs the listening, speaking and phonics screens under Robolectric, against the server behind
 * AppServerRule. readerWhoRead seeds finished reads, ordered by time, for the listening tab to
 * play; other tests seed speeches or use the catalog as it is. Tests drive playback, recording,
 * pager swipes and dialogs. They wait with awaitMain on views and on server uploads, events,
 * feedback and calls, then check what the server recorded. Audio input and the guide's bound
 * service are handed to the app by the tests themselves.
 */
package com.pelralia.advenglish.jobs

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import appserver.Read
import appserver.User
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.DEBOUNCE_MS
import com.pelralia.advenglish.R
import com.pelralia.advenglish.all
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.click
import com.pelralia.advenglish.start
import com.pelralia.advenglish.shows
import com.pelralia.advenglish.tap
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.ISpeakActivity
import com.pelralia.advenglish.ui.activity.ISpeakRecentlyActivity
import com.pelralia.advenglish.ui.activity.SpokenLanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Listening, speaking and phonics jobs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class PracticeJobsTest {
    @get:Rule
    val rule = AppServerRule()

    /** The reader with these articles read to the end (set on the server, as earlier readings left it). */
    private fun readerWhoRead(vararg aids: Int): User = rule.login().also { reader ->
        aids.forEachIndexed { i, aid ->
            reader.reads += Read(rule.server.newId(), rule.server.catalog.article(aid), LocalDate.now()).apply {
                finished = true
                perception = 3
                // Each read's lastAt is moved back by (aids.size - i) minutes. For (2, 3), article
                // 2 ends up 2 minutes back and article 3 1 minute back, so later arguments are
                // more recent.
                lastAt = lastAt.minusMinutes((aids.size - i).toLong())
            }
        }
    }

    @Test
    fun listeningPlaysTheReadArticlesAndRecordsEach() {
        val reader = readerWhoRead(2, 3)
        val home = start<HomeActivity>()
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // Both seeded reads count as unheard.
        awaitMain("the listening list") { home.window.decorView.all().any { it is TextView && it.text.contains("未听文章: 2") } }
        // Returns the first view with the id anywhere in the window, since the listening views sit
        // inside the pager's page.
        val view = { id: Int -> home.window.decorView.all().first { it.id == id } }
        // An article's four questions: the one at `wrong` answered wrong, the rest right.
        fun answer(aid: Int, wrong: Int) = rule.server.catalog.article(aid).listening.forEachIndexed { i, question ->
            awaitMain("question ${i + 1}", timeoutMs = 60000) {
                (view(R.id.tvQuestionTitle) as TextView).text == "Question${i + 1}" && view(R.id.rvQuestion).isShown && !view(R.id.viewBlock).isShown
            }
            // Each question is answered only once its title, a shown list and no blocking view
            // appear. Positions are 0-based and answers 1-based, so answer - 1 is the right option
            // and answer % 4 the next one, with 4 wrapping to 0. For answer 2, the right position
            // is 1 and the wrong one is 2.
            val pick = if (i == wrong) question.answer % 4 else question.answer - 1
            Thread.sleep(DEBOUNCE_MS)
            (view(R.id.rvQuestion) as RecyclerView).findViewHolderForAdapterPosition(pick)!!.itemView.findViewById<TextView>(R.id.tvQuestion).performClick()
        }
        // Article 3, read last, plays first, and one wrong answer out of four gives an accuracy of
        // 3/4.
        answer(3, wrong = 0)
        awaitMain("the first article recorded") { reader.hearings.isNotEmpty() }
        assertEquals(3, reader.hearings.single().article.id)
        assertEquals("3/4", reader.hearings.single().accuracy)
        // Article 2, titled "A Rainy Day", follows.
        awaitMain("the next article's first question", timeoutMs = 30000) {
            (view(R.id.tvDetailsTitle) as TextView).text == "A Rainy Day" && view(R.id.rvQuestion).isShown
        }
        // The last article of the list, its fourth question answered wrong: the list wraps to the first.
        answer(2, wrong = 3)
        awaitMain("the last article recorded", timeoutMs = 30000) { reader.hearings.size == 2 }
        // The second hearing is article 2, again with 3 of 4 right.
        assertEquals(2, reader.hearings.last().article.id)
        assertEquals("3/4", reader.hearings.last().accuracy)
    }

    @Test
    fun thePracticeListOpensAnArticle() {
        rule.login()
        val list = start<ISpeakActivity>()
        awaitMain("the practice list") { list.shows("A Rainy Day") }
        list.tap("A Rainy Day")
        val intent = awaitStart(SpokenLanguageActivity::class.java)
        // "A Rainy Day" is article 2.
        assertEquals(2, intent.getIntExtra("aid", 0))
    }

    @Test
    fun recentPracticeIsListed() {
        val reader = rule.login()
        // A speech on article 3 dated today makes it appear in the recent list.
        reader.speeches += appserver.Speech(rule.server.catalog.article(3), LocalDate.now(), true, 30, listOf("x"), 2)
        val recent = start<ISpeakRecentlyActivity>()
        awaitMain("the recent list") { recent.shows("Why Do Cats Sleep So Much?") }
        recent.tap("Why Do Cats Sleep So Much?")
        assertEquals(3, awaitStart(SpokenLanguageActivity::class.java).getIntExtra("aid", 0))
    }

    @Test
    fun aRecordedSentenceIsScoredUploadedAndRecorded() {
        val reader = rule.login()
        // Recording needs the microphone permission granted.
        org.robolectric.Shadows.shadowOf(rule.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // A microphone delivers sound as it comes, 20 ms to a frame; Robolectric's would hand frames over at once.
        org.robolectric.shadows.ShadowAudioRecord.setSource(object : org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                // Every read fills the whole requested size after the 20 ms sleep.
                return sizeInShorts
            }
        })
        // The extras id and aid, both 2, open article 2's sentences.
        val screen = start<SpokenLanguageActivity>("id" to 2, "aid" to 2)
        awaitMain("the sentences") { screen.findViewById<ViewPager2>(R.id.vp2).adapter != null }
        awaitMain("the practice mode") { screen.window.decorView.all().any { it.id == R.id.ivMicrophone && it.isShown } }
        val mic = screen.window.decorView.all().first { it.id == R.id.ivMicrophone && it.isShown }
        mic.performClick()
        awaitMain("the recording") { screen.window.decorView.all().any { it.id == R.id.viewWave && it.isShown } }
        // Records for 300 ms, about 15 frames at 20 ms each, before the wave is clicked to stop.
        Thread.sleep(300)
        screen.window.decorView.all().first { it.id == R.id.viewWave && it.isShown }.performClick()
        // The sound is uploaded to the server, and the score fills the screen's first wav URL.
        awaitMain("the upload") { rule.server.uploads.isNotEmpty() }
        awaitMain("the score") { screen.wavFileUrlList.firstOrNull()?.isNotEmpty() == true }

        // Leaving the screen reports the practice, and the record's first sound must be a file on
        // the server.
        screen.onBackPressed()
        awaitMain("the practice record") { reader.speeches.size == 1 }
        assertTrue(reader.speeches.last().sounds.first().startsWith(rule.server.url + "files/"))
    }

    @Test
    fun switchingModeAndBackShowsTheEndOfThePreviewOnce() {
        rule.login()
        val screen = start<SpokenLanguageActivity>("id" to 2, "aid" to 2)
        val pager = screen.findViewById<ViewPager2>(R.id.vp2)
        awaitMain("the sentences") { pager.adapter != null }
        // Practice to preview, to practice and to preview again: each reloads the sentences.
        repeat(3) {
            // A toggle counts as done only once a new recording-record call has reached the
            // server, the pager has an adapter and loading has ended.
            val reports = rule.server.calls.count { it.first == "iCanSayRecordingRecord" }
            Thread.sleep(DEBOUNCE_MS)
            screen.click(R.id.ivModel)
            awaitMain("the sentences reloaded") { rule.server.calls.count { it.first == "iCanSayRecordingRecord" } > reports && pager.adapter != null && !com.pelralia.advenglish.loading() }
        }
        // An odd number of toggles ends in preview.
        assertEquals(SpokenLanguageActivity.PageType.PREVIEW, screen.currentPageType)
        // Jumps to the last sentence without a smooth scroll.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        // Two swipes past the last sentence: the first one arms, the second shows the end of the preview.
        repeat(2) {
            pager.beginFakeDrag()
            // A negative drag moves toward the next page, past the last sentence.
            pager.fakeDragBy(-50f)
            pager.endFakeDrag()
            awaitMain("the swipe to settle") { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        }
        val ends = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it is com.pelralia.advenglish.ui.dialog.DoubleWeightDialog && it.isShowing }
        // Exactly one end dialog may be showing after both swipes.
        assertEquals(1, ends.size)
    }

    @Test
    fun aStudentVideoOpensInThePlayer() {
        rule.login()
        val screen = start<com.pelralia.advenglish.ui.activity.PhoneticSoundActivity>()
        awaitMain("the videos") { screen.shows("长元音与不发音的e") }
        screen.tap("长元音与不发音的e")
        // The tapped video opens in a dialog titled like the video, and the server must then get
        // an event with type "4" and content "3".
        com.pelralia.advenglish.awaitDialog("长元音与不发音的e")
        awaitMain("the view event") { rule.server.events.any { it["type"] == "4" && it["content"] == "3" } }
    }

    @Test
    fun theParentGuidePlaysToTheLastAudioAndCloses() {
        rule.login()
        // Robolectric has no system to create a bound service: the service is created here and its binder handed over.
        val service = org.robolectric.Robolectric.buildService(com.pelralia.advenglish.service.PinyinAnalysisPlayService::class.java).create().get()
        org.robolectric.Shadows.shadowOf(rule.app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(rule.app, com.pelralia.advenglish.service.PinyinAnalysisPlayService::class.java),
            service.onBind(android.content.Intent()))
        // Opens the guide list with overview id 12; after playing through its audio, the screen
        // finishes with its title showing the last item.
        val screen = start<com.pelralia.advenglish.ui.activity.PinyinAnalysisListenActivity>("videoOverviewId" to 12)
        awaitMain("the end of the list") { screen.isFinishing }
        assertEquals("读错了怎么办", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** The IPA chart of the phonics screen, with the mouth-shape video of /iː/ open. */
    private fun mouthShapeOfIi(): android.view.View {
        rule.login()
        val screen = start<com.pelralia.advenglish.ui.activity.PhoneticSoundActivity>()
        // The second phonics button opens the IPA chart.
        screen.findViewById<android.view.View>(R.id.ivPhonics2).performClick()
        awaitMain("the chart") { screen.shows("iː") }
        screen.tap("iː")
        return com.pelralia.advenglish.awaitDialog("iː 发音口型")
    }

    @Test
    fun aSymbolOfTheChartShowsItsMouthShape() {
        mouthShapeOfIi()
        // Opening the mouth shape sends a view event whose content is the symbol.
        awaitMain("the view event") { rule.server.events.any { it["content"] == "iː" } }
    }

    @Test
    fun aMouthShapeVideoIsReportedUnderItsOwnId() {
        mouthShapeOfIi().findViewById<android.view.View>(R.id.iv_report).performClick()
        val report = com.pelralia.advenglish.dialogView()
        // Checks the first reason and commits. The feedback must carry pid "1" and kind "phonics".
        report.all().filterIsInstance<android.widget.CheckBox>().first().isChecked = true
        report.all().first { it.id == R.id.ivCommit }.performClick()
        awaitMain("the report") { rule.server.feedback.isNotEmpty() }
        assertEquals("1", rule.server.feedback.single()["pid"])
        assertEquals("phonics", rule.server.feedback.single()["kind"])
    }

    @Test
    fun aMembershipInTroubleStopsListening() {
        val reader = readerWhoRead(2)
        // The server's pause is set to 1 and the cached user's valid field to "3". Opening
        // listening must show the expected dialog, and no hearing may be recorded.
        reader.pause = 1
        com.pelralia.advenglish.util.SPUtil.setUserBean(rule.app, com.pelralia.advenglish.util.SPUtil.getUserBean(rule.app).apply { valid = "3" })
        val home = start<HomeActivity>()
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        com.pelralia.advenglish.awaitDialog("您的会员状态异常，请联系客服")
        assertTrue(reader.hearings.isEmpty())
    }
}
