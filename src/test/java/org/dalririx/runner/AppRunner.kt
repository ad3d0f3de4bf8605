package org.dalririx.runner

import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Runs the app under Robolectric, as a person would use it, and does the host's part and no more: it starts the
 * launcher (or the activity, extras or link given), starts, stops, resumes and ends the activities as the system does
 * (new intents for single-top and single-task starts, results for the caller), finishes the downloads the app gives
 * Android's DownloadManager, answers a photo-picker request with one photo, tells an activity when its window's enter
 * animation has ended, hands push messages to the app's messaging service and the shade's taps to its notifications,
 * takes the steps given, and after each one writes a PNG of the screen (every window the app shows, the topmost over the
 * rest) and prints the texts on it (a switch's or check box's state beside its text), a toast shown, then the notifications posted.
 *
 * Properties: `run.start` = `launcher` (default), an activity's class name or a link (`scheme://...`);
 * `run.extras` = `key=value,key=value` (strings; `123` as an int, `'123'` as a string) for the first activity;
 * `run.config` = `NAME=VALUE,...`, remote configuration values set as fetched ones before the app starts (the
 * configuration's server can't be reached here);
 * `run.steps` = steps separated by `;`: `tap:id/NAME`, `tap:text/TEXT`, `hold:id/NAME`, `hold:text/TEXT` (a long press),
 * `type:id/NAME:TEXT`, `scroll:id/NAME`, `back`, `wait:MILLIS` (real time, while the main looper runs),
 * `start:START` (a start from outside, as `run.start`, with the same extras, while the app's process lives on),
 * `swipe:id/NAME` (a finger's swipe leftwards: a pager or sideways list on by a page), `push:KEY=VALUE,...` (a push
 * message with that data, as Firebase's messaging delivers it), `tap:notification/TEXT` (the shade's tap on the
 * notification with that title or text); `facebook:TOKEN` (the Facebook account, by its access token, that the person
 * signs in with when the app hands them over to Facebook's login);
 * `run.out` = the folder for the PNGs (default target/run).
 * Started by build/start; its main() hands the one test below to JUnit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen: Robolectric's default, 320x470 dp, is smaller than any phone the app is made for.
@Config(shadows = [SystemDownloadManager::class], qualifiers = "w411dp-h891dp-port")
class AppRunner {

    /** An activity the runner started, with the one that started it for a result. */
    private class Started(val controller: ActivityController<Activity>, val caller: Started?, val request: Intent?) {
        val activity: Activity get() = controller.get()
        var resumed = true
    }

    private val started = ArrayList<Started>()
    private val out = File(System.getProperty("run.out", "target/run"))

    @Test
    fun run() {
        PlayStore.install() // the device's Google Play store, for the app's billing
        // A window's frame is its measured size, placed by its gravity as the system places it (Robolectric's default
        // gives a wrap-content window the whole screen, its content at the top-left).
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        out.mkdirs()
        configure()
        launch(firstIntent(), null)
        report("start")
        val steps = System.getProperty("run.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for ((i, step) in steps.withIndex()) {
            if (alive().isEmpty() && !step.startsWith("start:")) break
            take(step)
            report("step ${i + 1} $step")
        }
    }

    /** The remote configuration's values given in `run.config`, activated as fetched values are. */
    private fun configure() {
        val values = System.getProperty("run.config", "").split(',').filter { '=' in it }
            .associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        if (values.isEmpty()) return
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("activatedConfigsCache").apply { isAccessible = true }
        val cache = field.get(FirebaseRemoteConfig.getInstance()) as ConfigCacheClient
        cache.put(ConfigContainer.newBuilder().replaceConfigsWith(values).build())
        idle(500)
    }

    private fun firstIntent(): Intent = intentFor(System.getProperty("run.start", "launcher"))

    /** The intent of a start from outside the app ([start] as `run.start`), with the extras given. */
    private fun intentFor(start: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = when {
            start == "launcher" -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher")
            start.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(start)).setPackage(app.packageName)
            else -> Intent().setClassName(app, start)
        }
        System.getProperty("run.extras", "").split(',').filter { '=' in it }.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value.length >= 2 && value.startsWith("'") && value.endsWith("'") ->
                    intent.putExtra(key, value.substring(1, value.length - 1))
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    /** Starts [intent] as the system would: a new activity over the top one, or a new intent for a running one. */
    private fun launch(intent: Intent, caller: Started?) {
        val packageManager = RuntimeEnvironment.getApplication().packageManager
        if (intent.component?.className == "com.facebook.FacebookActivity" && caller != null) return facebookLogin(intent, caller)
        val info = (intent.component?.let { packageManager.getActivityInfo(it, 0) }
            ?: packageManager.resolveActivity(intent, 0)?.activityInfo)
            // An implicit intent no activity of the app answers goes to another app of the device (a store, a browser).
            ?: return if (intent.component == null && intent.`package` == null) println("   -> another app opens: $intent").also { if (caller != null && intent.type == "image/*") pickPhoto(intent, caller) } else error("no activity answers $intent")
        intent.setClassName(info.packageName, info.name)
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            alive().reversed().forEach { it.activity.finish(); end(it) }
        }
        val running = alive().lastOrNull { it.activity.javaClass.name == info.name }
        val singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        val singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
        val clearTop = flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
        if (running != null && (singleTask || clearTop || (singleTop && running == alive().last()))) {
            alive().filter { started.indexOf(it) > started.indexOf(running) }.reversed().forEach { it.activity.finish(); end(it) }
            if (clearTop && !singleTop && !singleTask) {
                running.activity.finish()
                end(running)
            } else {
                println("   -> new intent for ${info.name.substringAfterLast('.')} ${intent.extras?.keySet()?.toList()}")
                if (running.resumed) running.controller.pause()
                running.resumed = false
                running.controller.newIntent(intent)
                resume(running)
                return
            }
        }
        alive().lastOrNull()?.let { if (it.resumed) { it.controller.pause().stop(); it.resumed = false } }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val request = if (caller != null) intent else null
        println("   -> starts ${type.simpleName}${if (caller != null) " for a result" else ""}")
        started += Started(Robolectric.buildActivity(type, intent).setup(), caller, request)
        // Its window's enter animation ends, and Android tells the activity so (Robolectric never does).
        started.last().activity.let { if (!it.isFinishing) it.dispatchEnterAnimationComplete() }
    }

    /** The device's photo picker, the system's part: a request for images is answered with one photo (a plain JPEG). */
    private fun pickPhoto(intent: Intent, caller: Started) {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "picked-photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(133, 205, 202)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        println("   -> the photo picker hands back ${photo.name}")
        shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
    }

    /** The Facebook account the person signs in with at Facebook (its access token), named by a `facebook:TOKEN` step. */
    private var facebookToken: String? = null

    /**
     * Facebook's part, which its login SDK hands the person over to (its app or site, through the SDK's FacebookActivity;
     * neither is here): the person signs in with the account named by the `facebook:` step and Facebook hands back its
     * access token with the permissions asked for; with no account named, the person leaves Facebook's login (cancelled).
     */
    private fun facebookLogin(intent: Intent, caller: Started) {
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<com.facebook.login.LoginClient.Request>("request")!!
        val token = facebookToken
        if (token == null) {
            println("   -> Facebook's login opens; no account named (facebook:TOKEN): the person leaves it")
            return shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_CANCELED, null)
        }
        println("   -> Facebook's login hands back the access token $token")
        val accessToken = com.facebook.AccessToken(token, request.applicationId, "facebook-account", request.permissions, null, null,
            com.facebook.AccessTokenSource.CHROME_CUSTOM_TAB, null, null, null)
        val result = com.facebook.login.LoginClient.Result.createTokenResult(request, accessToken)
        shadowOf(caller.activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    private fun resume(record: Started) {
        if (record.resumed) return
        if (!record.activity.isChangingConfigurations) record.controller.restart()
        record.controller.start().resume()
        record.resumed = true
    }

    /**
     * Ends a finishing activity as Android does: paused, its result handed to its caller, the one under it resumed,
     * then it is stopped and destroyed.
     */
    private fun end(record: Started) {
        if (record.activity.isDestroyed) return
        val wasResumed = record.resumed
        if (wasResumed) record.controller.pause()
        record.resumed = false
        val caller = record.caller
        if (caller != null && !caller.activity.isDestroyed && record.request != null) {
            val shadow = shadowOf(record.activity)
            shadowOf(caller.activity).receiveResult(record.request, shadow.resultCode, shadow.resultIntent)
            if (caller.activity.isFinishing) end(caller) // a caller that finishes on the result (a proxy activity) ends with it
        }
        alive().lastOrNull { it !== record && !it.activity.isFinishing }?.let { resume(it) }
        if (wasResumed) record.controller.stop()
        record.controller.destroy()
    }

    private fun alive(): List<Started> = started.filter { !it.activity.isDestroyed }

    /** The downloads Android's DownloadManager has finished, by id. */
    private val finishedDownloads = HashSet<Long>()

    /**
     * Android's DownloadManager, the system's part: each download the app asked for is fetched to its destination,
     * marked successful and announced with the system's DOWNLOAD_COMPLETE broadcast.
     */
    private fun finishDownloads() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        for (id in 0L..manager.requestCount + finishedDownloads.size) {
            val request = manager.getRequest(id)?.let { shadowOf(it) } ?: continue
            if (!finishedDownloads.add(id)) continue
            // A download whose address can't be fetched stays as the app left it.
            val bytes = runCatching { URL(request.uri.toString()).readBytes() }.getOrNull() ?: continue
            request.destination?.path?.let { File(it).apply { parentFile?.mkdirs() }.writeBytes(bytes) }
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.packageName))
        }
    }

    /** Lets the main looper run, then starts whatever activities the app asked for and ends those it finished. */
    private fun settle() {
        repeat(20) {
            idle(100)
            finishDownloads()
            alive().filter { it.activity.isFinishing }.reversed().forEach { end(it) }
            alive().lastOrNull()?.let { resume(it) }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val caller = alive().lastOrNull()
            // the system's record of each start, with its request code (-1 when no result is asked for)
            val starts = generateSequence { app.nextStartedActivity?.let { it to caller?.let { c -> shadowOf(c.activity).nextStartedActivityForResult } } }.toList()
            if (starts.isEmpty()) return
            // Robolectric hands the starts back last first; the system starts them in the app's order, the last on top.
            for ((next, request) in starts.reversed()) {
                // The system's permission dialog is the host's own screen: the request stays unanswered, as when dismissed.
                if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") continue
                launch(next, if ((request?.requestCode ?: -1) >= 0) caller else null)
            }
        }
    }

    /** [millis] of real time, while the main looper runs its work as it comes. */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(50, millis)))
            Thread.sleep(minOf(50, millis))
        } while (System.currentTimeMillis() < end)
    }

    /** The app's windows on the screen now, bottom first: the top activity's, its dialogs and popups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        fun <T> list(name: String): List<T> {
            val field = global.getDeclaredField(name).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            return ArrayList(field.get(instance) as List<T>)
        }
        val views = list<View>("mViews")
        val params = list<WindowManager.LayoutParams>("mParams")
        val top = alive().lastOrNull()?.activity ?: return emptyList()
        val token = top.window.attributes.token
        val mine = views.indices.filter { i ->
            val view = views[i]
            view.isAttachedToWindow && view.visibility == View.VISIBLE &&
                (view === top.window.decorView || (token != null && params[i].token === token))
        }.map { views[it] }.toMutableList()
        // popups and other sub-windows hang on a window of the top activity
        views.filter { v -> v !in mine && v.isAttachedToWindow && v.visibility == View.VISIBLE }.forEach { v ->
            val parent = params[views.indexOf(v)].token
            if (mine.any { it.windowToken === parent }) mine += v
        }
        // the system stacks an activity's windows by their type (dialogs over the activity, panels over both), then by age
        return mine.sortedWith(compareBy({ params[views.indexOf(it)].type }, { views.indexOf(it) }))
    }

    private fun take(step: String) {
        val parts = step.split(':', limit = 3)
        when (parts[0]) {
            "tap" -> if (parts[1].startsWith("notification/")) tapNotification(step.substringAfter('/')) else touch(find(parts[1]), 0)
            "swipe" -> swipe(find(parts[1]))
            "push" -> push(step.substringAfter(':'))
            "hold" -> touch(find(parts[1]), ViewConfiguration.getLongPressTimeout() + 200L)
            "type" -> (find(parts[1]) as EditText).run { requestFocus(); setText(parts[2]) }
            "scroll" -> find(parts[1], scrolling = true).let { it.scrollBy(0, it.height) }
            "back" -> windows().last().let { root ->
                val now = SystemClock.uptimeMillis()
                root.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
                root.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
            }
            "wait" -> idle(parts[1].toLong())
            "facebook" -> facebookToken = parts[1]
            "start" -> launch(intentFor(step.substringAfter(':')), null)
            else -> error("unknown step $step")
        }
        settle()
    }

    /** A finger's touch at the centre of [view]'s shown part, held [millis], given to the view's window as a device gives it. */
    private fun touch(view: View, millis: Long) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val x = shown.exactCenterX()
        val y = shown.exactCenterY()
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(millis, 50)))
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** A finger's swipe leftwards across [view]'s shown part, as a person moves a pager or a sideways list on by a page. */
    private fun swipe(view: View) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val y = shown.exactCenterY()
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.right - 1f, y, 0))
        for (i in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, shown.right - 1f - i * (shown.width() - 2) / 10f, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, shown.left + 1f, y, 0))
    }

    private var pushes = 0

    /**
     * Firebase's messaging, the device's part: a message with [data] (`KEY=VALUE,...`) reaches the device as Play
     * services' broadcast, and the app's messaging service (the one the manifest names for MESSAGING_EVENT) handles it
     * on a worker thread, as Firebase's service does.
     */
    private fun push(data: String) {
        val app = RuntimeEnvironment.getApplication()
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("google.message_id", "runner-${++pushes}").putExtra("from", "runner")
        data.split(',').filter { '=' in it }.forEach { message.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo ?: error("the manifest names no messaging service")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(info.name) as Class<FirebaseMessagingService>).create()
        thread { service.get().handleIntent(message) }.join()
        service.destroy()
    }

    /**
     * The notification shade, the system's part: a tap on the notification showing [text] has the system start its
     * intent's activities (from outside, for no result); an auto-cancel one goes.
     */
    private fun tapNotification(text: String) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = manager.activeNotifications.firstOrNull { text in notificationTexts(it.notification) } ?: error("no notification $text")
        shown.notification.contentIntent?.let { sent -> shadowOf(sent).savedIntents.forEach { launch(Intent(it), null) } }
        if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
    }

    private fun notificationTexts(notification: Notification): List<String> =
        listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { notification.extras.getCharSequence(it)?.toString() }

    /** The shown view named by [target], looked for in the topmost window first; for [scrolling], one that can scroll down if any. */
    private fun find(target: String, scrolling: Boolean = false): View {
        val (kind, name) = target.split('/', limit = 2)
        // As a person does, the runner waits for the view to show (a screen still loading, the next one opening): 10 s at most.
        repeat(100) {
            lookFor(kind, name, scrolling)?.let { return it }
            settle()
        }
        error("no view $target on ${alive().lastOrNull()?.activity?.javaClass?.simpleName}")
    }

    private fun lookFor(kind: String, name: String, scrolling: Boolean): View? {
        for (root in windows().reversed()) {
            val found = if (kind == "id") {
                val id = root.resources.getIdentifier(name, "id", root.context.packageName)
                views(root).filter { it.id == id && it.isShown }.let { found -> found.firstOrNull { scrolling && it.canScrollVertically(1) } ?: found.firstOrNull() }
            } else {
                views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == name }
                    ?: views(root).firstOrNull { it.isShown && it.contentDescription?.toString() == name }
            }
            if (found != null) return found
        }
        return null
    }

    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    private fun report(label: String) {
        settle()
        val activity = alive().lastOrNull()?.activity
        if (activity == null) {
            println("== $label: the app finished its last activity")
            printShade()
            return
        }
        val roots = windows()
        val screen = activity.window.decorView
        val name = "%02d-%s.png".format(out.listFiles { f -> f.name.endsWith(".png") }?.size ?: 0,
            activity.javaClass.simpleName)
        if (screen.width > 0 && screen.height > 0) {
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (root in roots) {
                val params = root.layoutParams as? WindowManager.LayoutParams
                if (root !== screen && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val at = IntArray(2).also { root.getLocationOnScreen(it) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            FileOutputStream(File(out, name)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== $label: ${activity.javaClass.name} -> ${File(out, name)}")
        for (root in roots) {
            if (root !== screen) println("   -- a window over it (dialog, sheet or popup):")
            val texts = views(root).filter { it is TextView && it.isShown && (it.text.isNotBlank() || it is CompoundButton) }.map { it as TextView }.toList()
            // A switch or check box shows its state beside its text; one without text, beside its row's text (a text beside it in its parent).
            val rows = texts.filter { it is CompoundButton && it.text.isBlank() }
                .associateWith { button -> texts.firstOrNull { it.parent === button.parent && it !is CompoundButton } }
            fun state(button: TextView) = "[${if ((button as CompoundButton).isChecked) "on" else "off"}]"
            for (view in texts) {
                val states = (listOf(view).filter { it is CompoundButton && it.text.isNotBlank() } + rows.filterValues { it === view }.keys).map(::state)
                if (view !in rows) println("   ${(listOf(view.text.toString().replace('\n', ' ')) + states).joinToString(" ")}")
                else if (rows[view] == null) println("   ${state(view)}")
            }
        }
        printToast()
        printShade()
    }

    private var toasts = 0

    /** The toast the app has shown since the last report, as the screen shows it over its windows for a while. */
    private fun printToast() {
        if (ShadowToast.shownToastCount() > toasts) println("   -- a toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
    }

    /** The notifications the app has posted, as the notification shade shows them. */
    private fun printShade() {
        val shade = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).activeNotifications
        if (shade.isNotEmpty()) println("   -- the notification shade:")
        shade.forEach { println("   ${notificationTexts(it.notification).joinToString(" / ")}") }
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
