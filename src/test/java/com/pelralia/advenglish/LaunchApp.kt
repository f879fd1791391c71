package com.pelralia.advenglish

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.pelralia.advenglish.ui.activity.LoginPhoneActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start of the app, with Robolectric as its host: `mvn -B -ntp test -Dtest=LaunchApp`. It starts the
 * server stand-in on 127.0.0.1 and points the app at it, lets Robolectric create BaseApplication from the
 * manifest and launches the manifest's launcher activity, then writes a PNG of the screen and prints its path.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
class LaunchApp {
    @get:Rule
    val rule = AppServerRule()

    @Test
    fun start() {
        val activity = launch()
        awaitMain("the first screen") { !activity.isFinishing || activity.isDestroyed }
        val file = File("target/screenshots/${activity.javaClass.simpleName}.png")
        screenshot(activity, file)
        println("[start] ${activity.javaClass.name} on ${rule.server.url}, screen: ${file.absolutePath}")
    }

    companion object {
        /** The activity the manifest names as the launcher, created and resumed. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        }

        /** The activity's window with the dialogs it shows drawn on top, centred, as a PNG file. */
        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            root.draw(canvas)
            ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
                val view = dialog.window!!.decorView
                canvas.drawColor(0x66000000)
                canvas.save()
                canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
                view.draw(canvas)
                canvas.restore()
            }
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
