/*
 * Stand-in for the views Kotlin Android Extensions synthesized for layout activity_answer_question (its compiler
 * plugin does not run with Kotlin 1.9): one property per id the app reads, found by id.
 */
@file:JvmName("ActivityAnswerQuestionViews")

package kotlinx.android.synthetic.main.activity_answer_question

import android.app.Activity
import android.view.View
import com.pelralia.advenglish.R

val Activity.ivSubmit: View get() = findViewById(R.id.ivSubmit)
val Activity.tvAnswer_1_1: View get() = findViewById(R.id.tvAnswer_1_1)
val Activity.tvAnswer_1_2: View get() = findViewById(R.id.tvAnswer_1_2)
val Activity.tvAnswer_1_3: View get() = findViewById(R.id.tvAnswer_1_3)
val Activity.tvAnswer_2_1: View get() = findViewById(R.id.tvAnswer_2_1)
val Activity.tvAnswer_2_2: View get() = findViewById(R.id.tvAnswer_2_2)
val Activity.tvAnswer_2_3: View get() = findViewById(R.id.tvAnswer_2_3)
val Activity.tvAnswer_3_1: View get() = findViewById(R.id.tvAnswer_3_1)
val Activity.tvAnswer_3_2: View get() = findViewById(R.id.tvAnswer_3_2)
