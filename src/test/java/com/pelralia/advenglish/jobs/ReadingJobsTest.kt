package com.pelralia.advenglish.jobs

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import appserver.User
import com.pelralia.advenglish.AppServerRule
import com.pelralia.advenglish.R
import com.pelralia.advenglish.all
import com.pelralia.advenglish.answer
import com.pelralia.advenglish.awaitDialog
import com.pelralia.advenglish.awaitMain
import com.pelralia.advenglish.awaitStart
import com.pelralia.advenglish.click
import com.pelralia.advenglish.clickText
import com.pelralia.advenglish.dialogView
import com.pelralia.advenglish.start
import com.pelralia.advenglish.shows
import com.pelralia.advenglish.tap
import com.pelralia.advenglish.tapWord
import com.pelralia.advenglish.type
import com.pelralia.advenglish.ui.activity.AnswerQuestionActivity
import com.pelralia.advenglish.ui.activity.ArticleDetailActivity
import com.pelralia.advenglish.ui.activity.HomeActivity
import com.pelralia.advenglish.ui.activity.IntrudesAchievementActivity
import com.pelralia.advenglish.ui.activity.IntrudesActivity
import com.pelralia.advenglish.ui.activity.ReadAchievementActivity
import com.pelralia.advenglish.ui.activity.RecentlyReadActivity
import com.pelralia.advenglish.ui.activity.ReportArticleErrorActivity
import com.pelralia.advenglish.ui.activity.ReportErrorActivity
import com.pelralia.advenglish.ui.dialog.AdjustmentDialog
import com.pelralia.advenglish.ui.fragment.BookLibraryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import java.time.LocalDate

/** Reading jobs: the home page, an article from start to achievement, the lists and the reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class ReadingJobsTest {
    @get:Rule
    val rule = AppServerRule()

    /** Logs the reader in as a member. Test-side only: the server stand-in sells no membership. */
    private fun member(): User = rule.login().also { it.courseEnd = LocalDate.now().plusDays(30) }

    /** The dialog of type T that the app shows, once it shows it. */
    private inline fun <reified T : android.app.Dialog> awaitShown(): T {
        // Dismissed dialogs stay in Robolectric's shown-dialog list, so the wait also requires
        // isShowing, or an earlier, closed dialog of the same type would end it at once.
        awaitMain("a ${T::class.java.simpleName}") { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        // Several showings of T may be listed; last takes the newest one that is still open.
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    /** Reads article [aid] on its screen: looks up [taps], answers [choices], rates [perception] and finishes. */
    private fun read(aid: Int, taps: List<String>, choices: List<Int>, perception: Int): Intent {
        val screen = start<ArticleDetailActivity>("articleId" to aid)
        // Two conditions must both hold: the title from the catalogue is on screen, and some user
        // on the server has a read. The second means the app has opened a reading record, which
        // the answers and the finish later update. The check looks at any user, not at this reader
        // in particular.
        awaitMain("the article and its reading record") { screen.shows(rule.server.catalog.article(aid).title) && rule.server.users.any { it.reads.isNotEmpty() } }
        taps.forEach { word ->
            screen.tapWord(word)
            // The trim lets a tap on "first." match a dialog that shows "first". The dialog must
            // be the latest one and showing, so a dialog left from the previous tap cannot end
            // this wait.
            awaitMain("the explanation of $word") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is TextView && it.text.toString().contains(word.trim('.')) } }
            // After dismissal the latest dialog is no longer showing, so the next word's wait
            // passes only when a new dialog opens.
            ShadowDialog.getLatestDialog().dismiss()
        }
        // choices are option indices, one per question in order, and perception is the rating
        // given after the questions.
        screen.answer(choices, perception)
        screen.click(R.id.ivFinish)
        // awaitStart returns the Intent the app used, so callers can read extras such as
        // readDetailId from it.
        return awaitStart(ReadAchievementActivity::class.java)
    }

    @Test
    fun anAcceptedAdjustmentRaisesTheLevel() {
        val reader = member()
        // Articles 2, 3 and 4 are each read with every answer taken from the catalogue's answer
        // key and a perception of 1. These three finished reads are the setup that makes home
        // offer the adjustment.
        listOf(2, 3, 4).forEach { aid -> read(aid, emptyList(), rule.server.catalog.article(aid).questions.map { it.answer }, 1) }
        start<HomeActivity>()
        val dialog = awaitShown<AdjustmentDialog>()
        dialog.window!!.decorView.all().first { it.id == R.id.tvSure }.performClick()
        // The reader's level changes on the server only after tvSure is pressed, so the wait polls
        // the server's User rather than the screen.
        awaitMain("the new level") { reader.lexile == 500 }
    }

    @Test
    fun theHomePageRecommendsArticlesAtTheReadersLevel() {
        rule.login()
        val home = start<HomeActivity>()
        // The wait ends on one title; the other title must then be shown, and an article of
        // another level must not be.
        awaitMain("the recommendations") { home.shows("A Rainy Day") }
        assertTrue(home.shows("Why Do Cats Sleep So Much?"))
        assertFalse(home.shows("The Secret of Sleep"))
    }

    @Test
    fun readingAnArticleRecordsItsAnswersAndWords() {
        val reader = member()
        // For article 2 the choices 1, 2, 3 are all correct, as the 3 to 3 assertion below relies
        // on.
        read(2, listOf("bored"), listOf(1, 2, 3), 3)
        val record = reader.reads.single()
        assertTrue(record.finished)
        assertEquals(3, record.perception)
        // correct and questions are compared as a pair, so a wrong count of either fails in one
        // message.
        assertEquals(3 to 3, record.correct to record.questions)
        assertEquals(listOf("bored"), record.clicks.map { it.entry.word })
    }

    @Test
    fun withoutMembershipTheArticleOffersTheBuyDialog() {
        // login alone leaves courseEnd unset, so this reader is not a member, unlike those set up
        // by member().
        rule.login()
        val screen = start<ArticleDetailActivity>("articleId" to 2)
        val dialog = awaitShown<com.pelralia.advenglish.ui.dialog.BuyVipDialog>()
        dialog.window!!.decorView.all().first { it.id == R.id.ivClose }.performClick()
        // Closing the buy dialog without buying finishes the article screen rather than leaving it
        // open.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aWordAndAPhraseAreExplained() {
        member()
        val screen = start<ArticleDetailActivity>("articleId" to 2)
        awaitMain("the article") { screen.shows("bored") }
        screen.tapWord("bored")
        awaitDialog("无聊的")
        ShadowDialog.getLatestDialog().dismiss()
        // The period stays on the tap, so the app is given the word as it appears in the text,
        // next to a phrase.
        screen.tapWord("first.")
        // A word of the phrase, picked on the paraphrase tab, keeps the tab to itself.
        awaitDialog("起初").clickText("first")
        // Picking "first" inside the phrase dialog must load that word's detail into the view
        // model.
        awaitMain("the word") { screen.viewModel.wordDetailData.value?.word == "first" }
        assertFalse(dialogView().findViewById<android.view.View>(R.id.constraintLayout3).isShown)
    }

    @Test
    fun theAchievementShowsSpeedAndTheWordsLookedUp() {
        member()
        // setup moves the activity through create, start and resume with the Intent from read, so
        // it gets the same extras the app passed.
        val controller = Robolectric.buildActivity(ReadAchievementActivity::class.java, read(2, listOf("bored"), listOf(1, 2, 3), 3)).setup()
        val achievement = controller.get()
        awaitMain("the achievement") { achievement.shows("bored") }
        assertTrue(achievement.findViewById<TextView>(R.id.tvSpeed).text.endsWith("词/分钟"))
        // The ability range text is compared exactly, so any change in its number format breaks
        // this assertion.
        assertEquals("0.0 - 450.0", achievement.findViewById<TextView>(R.id.tvAbility).text.toString())
        // Closed, the page leaves nothing observing its view model.
        controller.pause().stop().destroy()
        // LiveData drops observers bound to the activity's lifecycle when it is destroyed, so this
        // fails only if something still observes without that binding.
        assertFalse(achievement.viewModel.data.hasObservers() || achievement.viewModel.wordDetailData.hasObservers())
    }

    @Test
    fun theWordChallengeRecordsEachAnswer() {
        val reader = member()
        val done = read(2, listOf("bored"), listOf(1, 2, 3), 3)
        val challenge = Robolectric.buildActivity(IntrudesActivity::class.java,
            Intent().putExtra("aid", 2).putExtra("readDetailId", done.getIntExtra("readDetailId", 0))).setup().get()
        // One word was looked up in read, so the challenge pager must hold exactly one page.
        awaitMain("the words") { challenge.findViewById<ViewPager2>(R.id.viewPager).adapter?.itemCount == 1 }
        awaitMain("the options") { challenge.window.decorView.all().any { it is TextView && it.text.contains("无聊的") } }
        val meaning = challenge.window.decorView.all().first { it is TextView && it.text.contains("无聊的") }
        (meaning.parent as android.view.View).findViewById<TextView>(R.id.tvOptions).performClick()
        awaitStart(IntrudesAchievementActivity::class.java)
        // The click is recorded on the looked-up word's entry in the read; here the server stores
        // 2 for it.
        assertEquals(2, reader.reads.single().clicks.single().answer)
    }

    @Test
    fun theRecentListReopensAnArticle() {
        member()
        // Article 3 is finished with choices 3, 1, 2 so that it appears in the recent list.
        read(3, emptyList(), listOf(3, 1, 2), 3)
        val recent = start<RecentlyReadActivity>()
        awaitMain("the list") { recent.shows("Why Do Cats Sleep So Much?") }
        recent.tap("Why Do Cats Sleep So Much?")
        // Tapping the title must reopen the article screen with the same articleId, which defaults
        // to 0 when it is missing.
        assertEquals(3, awaitStart(ArticleDetailActivity::class.java).getIntExtra("articleId", 0))
    }

    @Test
    fun theLibraryListsArticlesOfTheReadersLevel() {
        // The seeded account with this phone is given level 300 before rule.login, so the library
        // should list stories of that level.
        rule.server.users.first { it.phone == "13800138000" }.lexile = 300
        rule.login()
        val home = start<HomeActivity>()
        // Page index 2 of home's pager is the one holding BookLibraryFragment.
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        val library = home.supportFragmentManager.fragments.filterIsInstance<BookLibraryFragment>().single().requireView()
        // The check counts only visible TextViews inside the library's inner pager, because pages
        // the pager keeps off screen still hold their views.
        val shown = { text: String -> library.findViewById<ViewPager2>(R.id.viewPager).all().any { it is TextView && it.isShown && it.text == text } }
        awaitMain("the stories") { shown("Tom's Red Kite") && shown("难度:300") }

        // Back to a type whose page the pager has made before, or not yet.
        library.clickText("新闻")
        // The wait looks for the story to disappear, since a news title is not known here.
        awaitMain("the news") { !shown("Tom's Red Kite") }
        library.clickText("故事")
        awaitMain("the stories again") { shown("Tom's Red Kite") && shown("难度:300") }
    }

    @Test
    fun passingTheQuizTurnsTheTipsOff() {
        val reader = rule.login()
        val quiz = start<AnswerQuestionActivity>()
        // Submitting with nothing chosen must leave the quiz as it is and show the toast instead.
        quiz.click(R.id.ivSubmit)
        assertEquals("请选择答案~", com.pelralia.advenglish.toast())
        listOf(R.id.tvAnswer_1_2, R.id.tvAnswer_2_3, R.id.tvAnswer_3_2).forEach { quiz.click(it) }
        // DEBOUNCE_MS passes before ivSubmit is pressed a second time.
        Thread.sleep(com.pelralia.advenglish.DEBOUNCE_MS)
        quiz.click(R.id.ivSubmit)
        awaitDialog("答题正确").findViewById<android.view.View>(R.id.tvOk).performClick()
        // Passing the quiz and confirming the dialog sets showTips off on the server's User.
        awaitMain("the tips off") { !reader.showTips }
    }

    @Test
    fun anArticleErrorIsReported() {
        rule.login()
        val screen = start<ReportArticleErrorActivity>("aid" to 2)
        screen.findViewById<CheckBox>(R.id.cbAgree2).isChecked = true
        screen.type(R.id.etQuestion, "A typo in the second line")
        screen.click(R.id.ivCommit)
        awaitMain("the report") { rule.server.feedback.isNotEmpty() }
        // The feedback entries are form fields, so every value is a string: aid is "2", not 2.
        // Other keys the app sends are filtered out before the comparison.
        assertEquals(mapOf("aid" to "2", "feedbackType" to "1", "feedbackInfo" to "A typo in the second line"),
            rule.server.feedback.single().filterKeys { it in setOf("aid", "feedbackType", "feedbackInfo") })
    }

    @Test
    fun aWordErrorIsReported() {
        rule.login()
        val screen = start<ReportErrorActivity>("aid" to 2, "word" to "bored")
        screen.click(R.id.ivCommit)
        assertEquals("请选择错误类型", com.pelralia.advenglish.toast())
        screen.findViewById<CheckBox>(R.id.cbAgree1).isChecked = true
        // As in the quiz, DEBOUNCE_MS passes between the two presses of ivCommit.
        Thread.sleep(com.pelralia.advenglish.DEBOUNCE_MS)
        screen.click(R.id.ivCommit)
        awaitMain("the report") { rule.server.feedback.isNotEmpty() }
        assertEquals("bored", rule.server.feedback.single()["word"])
        assertEquals("word", rule.server.feedback.single()["kind"])
    }

    @Test
    fun withEveryArticleOfTheLevelReadHomeOffersToRereadThem() {
        val reader = rule.login().apply { lexile = 1000 }
        // Level 1000 is written both on the server and in the user bean the app keeps in SPUtil,
        // so the two sides agree before home loads.
        com.pelralia.advenglish.util.SPUtil.setUserBean(rule.app, com.pelralia.advenglish.util.SPUtil.getUserBean(rule.app).apply { lexile = 1000 })
        listOf(9, 10).forEach { aid ->
            reader.reads += appserver.Read(rule.server.newId(), rule.server.catalog.article(aid), LocalDate.now()).apply { finished = true; perception = 3 }
        }
        com.pelralia.advenglish.util.SPUtil.setBooleanValue(rule.app, com.pelralia.advenglish.constants.Constants.SP.UPDATE_ALERT, false)
        val home = start<HomeActivity>()
        awaitDialog("重读当前难度").clickText("重读当前难度")
        awaitMain("the articles read") { home.shows("Cities Turn to Green Roofs") }
        // Choosing to reread stores 1 as READ_TYPE in SPUtil.
        assertEquals(1, com.pelralia.advenglish.util.SPUtil.getInt(rule.app, com.pelralia.advenglish.constants.Constants.SP.READ_TYPE, 0))
    }

    @Test
    fun goingHomeFromTheHardWordsDialogClosesTheArticle() {
        member()
        val screen = start<ArticleDetailActivity>("articleId" to 2)
        awaitMain("the article") { screen.shows("bored") }
        // Ten of its 47 words looked up make the article too hard.
        listOf("outside", "bored", "grandmother", "bake", "mix", "water", "little", "kitchen", "soon", "warm", "rainy").forEach { word ->
            if (ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.all().any { v -> v is TextView && v.text.contains("生词较多") } }) return@forEach
            // The list holds eleven words. Once the hard-words dialog is showing, the check above
            // skips the remaining words, so no tap lands behind the dialog.
            screen.tapWord(word)
            awaitMain("the explanation of $word") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().window!!.decorView.all().any { it is TextView && it.text.toString().contains(word) } }
            ShadowDialog.getLatestDialog().dismiss()
        }
        awaitDialog("生词较多").clickText("去首页")
        awaitStart(ReadAchievementActivity::class.java)
        assertTrue(screen.isFinishing)
        // Leaving through the hard-words dialog must not raise the confirmation asked for when
        // leaving before answering.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.all().any { v -> v is TextView && v.text.contains("请完成阅读并答题后再退出") } })
    }

    @Test
    fun leavingBeforeAnsweringAsksFirst() {
        member()
        val screen = start<ArticleDetailActivity>("articleId" to 2)
        awaitMain("the article") { screen.shows("bored") }
        // Back is pressed before any question is answered.
        screen.onBackPressed()
        awaitDialog("请完成阅读并答题后再退出")
        // The screen waits for the confirmation instead of finishing.
        assertFalse(screen.isFinishing)
    }
}
