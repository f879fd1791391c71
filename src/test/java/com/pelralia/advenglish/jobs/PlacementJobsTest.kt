/*
 * Covers placement: the guided reading, the level test, the level chooser and the level table,
 * under Robolectric against the server behind AppServerRule. newPupil registers a pupil on the
 * server and logs in as them. firstTestArticle opens the test and returns the one article the
 * server has handed out so far. Tests answer with the answer helper and finish, then follow the
 * resulting dialog or started activity. They check the pupil's lexile and guide and test flags on
 * the server, plus the cached lexile, and some check that closed screens leave no LiveData
 * observers.
 */
package com.pelralia.advenglish.jobs

import android.widget.Button
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import appserver.User
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.R
import com.pelralia.advenglish.all
import com.pelralia.advenglish.answer
import com.pelralia.advenglish.awaitDialog
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.click
import com.pelralia.advenglish.dialogView
import com.pelralia.advenglish.start
import com.pelralia.advenglish.tap
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.JumpVideoActivity
import com.pelralia.advenglish.ui.activity.LevelSelectActivity
import com.pelralia.advenglish.ui.activity.LexileDescriptionActivity
import com.pelralia.advenglish.ui.activity.TestArticleActivity
import com.pelralia.advenglish.ui.activity.TestGuideArticleActivity
import com.pelralia.advenglish.ui.activity.TestGuideVideoActivity
import com.pelralia.advenglish.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Placement jobs: the guided reading, the level test and the level choices. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class PlacementJobsTest {
    @get:Rule
    val rule = AppServerRule()
    /**
     * The application, used to read the cached lexile and user through SPUtil.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A newly registered pupil, with the guide still to do or, when [guided], done and the test to finish. */
    private fun newPupil(guided: Boolean = true): User {
        // The flags are set only when guided; otherwise the new User keeps its defaults, which the
        // guided-reading test expects to leave the guide still to do.
        val user = User(rule.server.newId(), "13600000000", "86").apply {
            registered = true
            nickName = "Pupil"
            identity = "小学生"
            if (guided) {
                unfinishedGuide = false
                unfinishedTest = true
            }
        }
        rule.server.users += user
        // Must come after adding the user, as login is by the pupil's phone.
        rule.login("13600000000")
        return user
    }

    /**
     * The article counts as shown once the detail list has an adapter.
     */
    private fun articleShown(screen: android.app.Activity) =
        awaitMain("the article") { screen.findViewById<RecyclerView>(R.id.rvArticleDetail).adapter != null }

    /** The level test opened for [pupil], with the first article it shows. */
    private fun firstTestArticle(pupil: User): Pair<TestArticleActivity, appserver.Article> {
        val screen = start<TestArticleActivity>()
        articleShown(screen)
        // The server records each test article it hands out, and right after opening, exactly one
        // is expected.
        return screen to pupil.test!!.used.single()
    }

    @Test
    fun theGuidedReadingLeadsToTheTest() {
        val pupil = newPupil(guided = false)
        start<HomeActivity>()
        // The started intent is only observed, so the test starts each screen itself.
        awaitStart(TestGuideVideoActivity::class.java)
        start<TestGuideVideoActivity>().click(R.id.btnGoTest)
        awaitStart(TestGuideArticleActivity::class.java)
        val screen = start<TestGuideArticleActivity>()
        articleShown(screen)
        // Finishing stays disabled until the questions are answered.
        assertFalse(screen.findViewById<Button>(R.id.ivFinish).isEnabled)

        screen.answer(listOf(2, 1), 3)
        assertTrue(screen.findViewById<Button>(R.id.ivFinish).isEnabled)
        screen.click(R.id.ivFinish)
        awaitStart(TestArticleActivity::class.java)
        // The server now has the guide done and the test still to do.
        assertFalse(pupil.unfinishedGuide)
        assertTrue(pupil.unfinishedTest)
        // The closed guide leaves nothing observing its view model.
        com.pelralia.advenglish.close(screen)
        // After close, neither LiveData of the guide's view model may keep an observer.
        assertFalse(screen.viewModel.detailData.hasObservers() || screen.viewModel.finishResult.hasObservers())

        // Left half way, the test is where home sends the pupil again.
        start<HomeActivity>()
        // Since the test is unfinished, home sends the pupil to it again.
        awaitStart(TestArticleActivity::class.java)
    }

    @Test
    fun aSuitableArticleEndsTheTestAtItsLevel() {
        val pupil = newPupil()
        val (screen, article) = firstTestArticle(pupil)
        // A new pupil's first test article is at 300.
        assertEquals(300, article.lexile)

        // All answers right, with 3 as the last argument, ends the test at 300.
        screen.answer(article.questions.map { it.answer }, 3)
        screen.click(R.id.ivFinish)
        awaitDialog("你已经完成阅读能力测试").findViewById<android.view.View>(R.id.tvOk).performClick()
        awaitStart(HomeActivity::class.java)
        assertEquals(300, pupil.lexile)
        assertFalse(pupil.unfinishedTest)
    }

    @Test
    fun anEasyArticleRaisesTheNextOne() {
        val pupil = newPupil()
        val (screen, first) = firstTestArticle(pupil)

        // The same right answers with 1 as the last argument make the server hand out a second
        // article at 400, and the test goes on.
        screen.answer(first.questions.map { it.answer }, 1)
        screen.click(R.id.ivFinish)
        awaitMain("the next article") { pupil.test!!.used.size == 2 }
        assertEquals(400, pupil.test!!.used.last().lexile)
        assertTrue(pupil.unfinishedTest)
        // The closed test leaves nothing observing its view model.
        com.pelralia.advenglish.close(screen)
        assertFalse(screen.viewModel.detailData.hasObservers() || screen.viewModel.reTestData.hasObservers())
    }

    @Test
    fun theEndOfTheVideoOpensTheLevelChoice() {
        rule.login()
        // Type 2 selects a video that is served from the server's media folder.
        val screen = start<JumpVideoActivity>("type" to 2)
        val video = screen.findViewById<VideoView>(R.id.videoView)
        awaitMain("the video") { shadowOf(video).videoURIString != null }
        assertEquals(rule.server.url + "media/bbz_test.mp4", shadowOf(video).videoURIString)

        // Calling the completion listener directly triggers the end of the video, and the chooser
        // then opens with isJump set.
        shadowOf(video).onCompletionListener.onCompletion(null)
        val intent = awaitStart(LevelSelectActivity::class.java)
        assertTrue(intent.getBooleanExtra("isJump", false))
    }

    /**
     * Waits for the level list, then taps the text equal to the lexile.
     */
    private fun pick(screen: android.app.Activity, lexile: Int) {
        awaitMain("the levels") { screen.window.decorView.all().any { it.id == R.id.tvLevelValue } }
        screen.tap("$lexile")
    }

    @Test
    fun pickingALevelChangesTheReadingLevel() {
        val reader = rule.login()
        val screen = start<LevelSelectActivity>()
        pick(screen, 500)
        // Each school stage in its own colour.
        val stages = screen.window.decorView.all().filter { it.id == R.id.llLevel }.map { (it.background as android.graphics.drawable.GradientDrawable).color }
        assertEquals(3, stages.distinct().size)
        awaitMain("the change") { screen.isFinishing }
        // A change is saved both on the server and in the cached lexile.
        assertEquals(500, reader.lexile)
        assertEquals(500, SPUtil.getLexile(app))
        com.pelralia.advenglish.close(screen)

        val far = start<LevelSelectActivity>()
        pick(far, 900)
        // Picking 900 from 500 shows a dialog; its left button declines and keeps 500.
        awaitDialog("偏难").findViewById<android.view.View>(R.id.tvLeft).performClick()
        assertEquals(500, reader.lexile)

        // Turned down once, the same level can still be picked.
        Thread.sleep(com.pelralia.advenglish.DEBOUNCE_MS)
        pick(far, 900)
        val tip = awaitDialog("偏难")
        Thread.sleep(com.pelralia.advenglish.DEBOUNCE_MS)
        tip.findViewById<android.view.View>(R.id.tvSure).performClick()
        awaitMain("the change") { far.isFinishing }
        assertEquals(900, reader.lexile)
    }

    @Test
    fun inJumpModeTheLevelPickedIsKept() {
        val pupil = newPupil()
        // In jump mode the pick ends the test: home opens, and the lexile is saved with the test
        // marked done.
        val screen = start<LevelSelectActivity>("isJump" to true)
        pick(screen, 600)
        awaitStart(HomeActivity::class.java)
        assertEquals(600, pupil.lexile)
        assertEquals(600, SPUtil.getLexile(app))
        assertFalse(pupil.unfinishedTest)
    }

    @Test
    fun pickingASpeakingLevelChangesOnlyThatLevel() {
        val reader = rule.login()
        val screen = start<LevelSelectActivity>("isCanSay" to true)
        pick(screen, 700)
        awaitMain("the change") { screen.isFinishing }
        assertEquals(700, reader.iCanSayLexile)
        // The reading lexile keeps its seeded 400, while the cached user bean gets the speaking
        // level.
        assertEquals(400, reader.lexile)
        assertEquals(700, SPUtil.getUserBean(app).getiCanSayLexile())
    }

    @Test
    fun theComparisonTableListsEveryLevel() {
        rule.login()
        val screen = start<LexileDescriptionActivity>()
        // Only shown value views are counted.
        val values = { screen.findViewById<RecyclerView>(R.id.rv_lexile).all().filter { it.id == R.id.value && it.isShown }.map { (it as TextView).text.toString() } }
        awaitMain("the table") { values().isNotEmpty() }
        // Eight levels, from 300 to 1000 in steps of 100.
        assertEquals(listOf("300", "400", "500", "600", "700", "800", "900", "1000"), values())
    }

    @Test
    fun aReaderBelowTheLowestLevelIsSentToTheStore() {
        val pupil = newPupil()
        val (screen, first) = firstTestArticle(pupil)
        // answer % 4 + 1 always picks another option (1→2, 2→3, 3→4, 4→1), so every answer is
        // wrong on the 300 article. Confirming the dialog that follows starts a store intent, and
        // the lexile stays 300.
        screen.answer(first.questions.map { it.answer % 4 + 1 }, 5)
        screen.click(R.id.ivFinish)
        awaitDialog("推荐使用").findViewById<android.view.View>(R.id.tvOk).performClick()
        val store = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=com.shiqu.shiquyingyu", store.dataString)
        assertEquals(300, pupil.lexile)
    }

    @Test
    fun aReaderAboveTheHighestLevelGoesHome() {
        // Starting at 1000, the first article is also at 1000. All answers are right with 1 as the
        // last argument, so a dialog ends the test and sends the pupil home.
        val pupil = newPupil().apply { lexile = 1000 }
        val (screen, first) = firstTestArticle(pupil)
        assertEquals(1000, first.lexile)
        screen.answer(first.questions.map { it.answer }, 1)
        screen.click(R.id.ivFinish)
        awaitDialog("你的英语水平太高啦").findViewById<android.view.View>(R.id.tvOk).performClick()
        awaitStart(HomeActivity::class.java)
        assertFalse(pupil.unfinishedTest)
    }

    @Test
    fun pickingTheLevelInUseSendsNothing() {
        val reader = rule.login()
        val screen = start<LevelSelectActivity>()
        // Tapping the level already in use must neither send a change nor finish the screen.
        pick(screen, 400)
        assertFalse(screen.isFinishing)

        // A change the first tap wrongly sent would be answered before the second one's.
        pick(screen, 500)
        awaitMain("the change") { screen.isFinishing }
        // Exactly one changeLevel call may reach the server, with lexile "500".
        assertEquals(listOf("500"), rule.server.calls.filter { it.first == "changeLevel" }.map { it.second["lexile"] })
        assertEquals(500, reader.lexile)
    }
}
