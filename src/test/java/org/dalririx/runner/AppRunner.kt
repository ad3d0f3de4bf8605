package org.dalririx.runner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app under Robolectric, as a person would use it, and does the host's part and no more: it starts the
 * launcher (or the activity, extras or link given), starts each activity the app asks for, takes the steps given,
 * and after each one writes a PNG of the window and prints the texts on the screen.
 *
 * Properties: `run.start` = `launcher` (default), an activity's class name or a link (`scheme://...`);
 * `run.extras` = `key=value,key=value` (strings; `123` as an int) for the first activity;
 * `run.steps` = steps separated by `;`: `tap:id/NAME`, `tap:text/TEXT`, `type:id/NAME:TEXT`, `scroll:id/NAME`,
 * `back`, `wait:MILLIS`; `run.out` = the folder for the PNGs (default target/run).
 * Started by build/start; its main() hands the one test below to JUnit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    private val started = ArrayList<Activity>()
    private val out = File(System.getProperty("run.out", "target/run"))

    @Test
    fun run() {
        out.mkdirs()
        launch(firstIntent())
        report("start")
        val steps = System.getProperty("run.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            take(step)
            report("step ${i + 1} $step")
        }
    }

    private fun firstIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val start = System.getProperty("run.start", "launcher")
        val intent = when {
            start == "launcher" -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher")
            start.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.packageName)
            else -> Intent().setClassName(app, start)
        }
        System.getProperty("run.extras", "").split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            value.toIntOrNull()?.let { n -> intent.putExtra(key, n) } ?: intent.putExtra(key, value)
        }
        return intent
    }

    private fun launch(intent: Intent) {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
            ?: error("no activity answers $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        started += Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
    }

    /** Lets the main looper run, then starts whatever activities the app asked for meanwhile. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity ?: return
            // The system's permission dialog is the host's own screen: the request stays unanswered, as when dismissed.
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") return@repeat
            launch(next)
        }
    }

    private fun top(): Activity = started.last { !it.isFinishing && !it.isDestroyed }

    private fun take(step: String) {
        val parts = step.split(':', limit = 3)
        val root = top().window.decorView
        when (parts[0]) {
            "tap" -> find(root, parts[1]).performClick()
            "type" -> (find(root, parts[1]) as EditText).setText(parts[2])
            "scroll" -> when (val view = find(root, parts[1])) {
                is RecyclerView -> view.scrollBy(0, view.height)
                is ScrollView -> view.scrollBy(0, view.height)
                is NestedScrollView -> view.scrollBy(0, view.height)
                else -> view.scrollBy(0, view.height)
            }
            "back" -> (top() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top().finish()
            "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(parts[1].toLong()))
            else -> error("unknown step $step")
        }
        settle()
    }

    private fun find(root: View, target: String): View {
        val (kind, name) = target.split('/', limit = 2)
        val found = if (kind == "id") {
            val res = root.resources
            val id = res.getIdentifier(name, "id", root.context.packageName)
            root.findViewById<View>(id)
        } else {
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == name }
                ?: views(root).firstOrNull { it.isShown && it.contentDescription?.toString() == name }
        }
        return found ?: error("no view $target on ${top().javaClass.simpleName}")
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun report(label: String) {
        settle()
        val activity = top()
        val root = activity.window.decorView
        val name = "%02d-%s.png".format(out.listFiles { f -> f.name.endsWith(".png") }?.size ?: 0,
            activity.javaClass.simpleName)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(File(out, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $label: ${activity.javaClass.name} -> ${File(out, name)}")
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .forEach { println("   ${(it as TextView).text.toString().replace('\n', ' ')}") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppRunner::class.java)
            result.failures.forEach { println(it.trace) }
            kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
