package com.pelralia.advenglish

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.Serializable

/** Starts an activity as the app does, created and resumed, with the given extras. */
inline fun <reified T : Activity> start(vararg extras: Pair<String, Any>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
    extras.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    return Robolectric.buildActivity(T::class.java, intent).also { started += it }.setup().get()
}

/** The activities a test started, destroyed after it so that none stays subscribed to the app's event bus. */
val started = mutableListOf<ActivityController<*>>()

fun destroyStarted() {
    started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}

/** Closes [screen], started by [start], as leaving it does: paused, stopped and destroyed. */
fun close(screen: Activity) {
    started.first { it.get() === screen }.pause().stop().destroy()
}

/** Whether a loading dialog shows. */
fun loading() = ShadowDialog.getShownDialogs().any { it is com.pelralia.advenglish.ui.dialog.LoadingDialog && it.isShowing }

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
}

fun Activity.type(id: Int, text: String) {
    findViewById<EditText>(id).setText(text)
}

/** Whether a shown text view of the activity reads exactly [text]. */
fun Activity.shows(text: String) = window.decorView.all().any { it is TextView && it.isShown && it.text.toString() == text }

/** Taps the shown text [text] where it listens for clicks: on itself or its nearest parent that does. */
fun Activity.tap(text: String) = window.decorView.all().first { it is TextView && it.isShown && it.text.toString() == text }
    .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()

/** The root of the window of the dialog shown last, laid out. */
fun dialogView(): View {
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowDialog.getLatestDialog()!!.window!!.decorView
}

/** Runs the main looper until a shown dialog shows [text], and returns its window's root. */
fun awaitDialog(text: String): View {
    val match = { ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && d.window!!.decorView.all().any { it is TextView && it.text.toString().contains(text) } } }
    awaitMain("a dialog showing \"$text\"") { match() != null }
    return match()!!.window!!.decorView
}

/** Clicks on one view dropped by singleClick unless this long after the last: wait before clicking it again. */
const val DEBOUNCE_MS = 850L

/** Every view under this one, itself included. */
fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

/** Clicks the text view that shows [text] as a tap would: it, a clickable view beneath it in its frame, or a clickable parent. */
fun View.clickText(text: String) {
    var view: View? = all().firstOrNull { it is TextView && it.text.toString() == text } ?: fail("no view shows \"$text\"") as Nothing
    while (view != null && !view.isClickable) {
        val parent = view.parent as? ViewGroup
        val beneath = parent?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it.isClickable } }
        view = beneath ?: parent
    }
    view!!.performClick()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** Runs the main looper until the app starts [cls], and returns that intent; other starts are passed over. */
fun awaitStart(cls: Class<out Activity>): Intent {
    var found: Intent? = null
    awaitMain("the start of ${cls.simpleName}") {
        while (found == null) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component?.className == cls.name) found = next
        }
        found != null
    }
    return found!!
}

/** The article screens' rows laid out: taps option [choices] (1-based) of each question, then perception [perception] (1-5). */
fun Activity.answer(choices: List<Int>, perception: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    val questions = window.decorView.all().filter { it.id == R.id.rvOption }
    choices.forEachIndexed { question, choice ->
        questions[question].all().filter { it.id == R.id.iv_answer_option }[choice - 1].performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
    (window.decorView.all().first { it.id == R.id.rvFeedBack } as RecyclerView).getChildAt(perception - 1).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the word of an article's text that reads [word], as shown (punctuation included). */
fun Activity.tapWord(word: String) {
    shadowOf(Looper.getMainLooper()).idle()
    window.decorView.all().first { it.id == R.id.tvWord && (it as TextView).text.toString() == word }.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
}
