/*
 * Stand-in for the views Kotlin Android Extensions synthesized for layout activity_report_error (its compiler
 * plugin does not run with Kotlin 1.9): one property per id the app reads, found by id.
 */
@file:JvmName("ActivityReportErrorViews")

package kotlinx.android.synthetic.main.activity_report_error

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.pelralia.advenglish.R

val Activity.cbAgree1: CompoundButton get() = findViewById(R.id.cbAgree1)
val Activity.cbAgree2: CompoundButton get() = findViewById(R.id.cbAgree2)
val Activity.cbAgree3: CompoundButton get() = findViewById(R.id.cbAgree3)
val Activity.cbAgree4: CompoundButton get() = findViewById(R.id.cbAgree4)
val Activity.etQuestion: TextView get() = findViewById(R.id.etQuestion)
val Activity.ivClose: View get() = findViewById(R.id.ivClose)
val Activity.ivCommit: View get() = findViewById(R.id.ivCommit)
