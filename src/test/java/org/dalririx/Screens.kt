package org.dalririx

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import session.auth.SessionManager
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the job tests share: they run the app's screens as a person uses them, against the backend stand-in that
 * build/run starts, and wait for its answers while the main looper runs.
 */
object Screens {

    /** Runs the main looper, 50 ms of its clock at a time, while background work answers, until [read] gives a value (15 s at most). */
    fun <T> waitFor(what: String = "the screen", read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("$what did not come within 15 s")
    }

    /** Signs [email] in through the app's own session manager (oauth/token of the backend stand-in), as the sign-in screen does. */
    fun signIn(email: String, password: String) {
        // Each test starts from the stand-in's own data, whatever the tests before it changed there.
        (URL(System.getProperty("dalririx.backend") + "/stand-in/reset").openConnection() as HttpURLConnection).run { requestMethod = "POST"; responseCode }
        online()
        var result: Any? = null
        KoinJavaComponent.get<SessionManager>(SessionManager::class.java).login(email, password).subscribe({ result = it }, { result = it })
        (waitFor("sign-in of $email") { result } as? Throwable)?.let { throw AssertionError("sign-in of $email failed", it) }
    }

    /** The host's network has internet, as a device's has (the app's cache interceptor asks before each request). */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The texts shown on the activity's window. */
    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /** Waits until [text] shows on the activity's window. */
    fun waitForText(activity: Activity, text: String): String = waitFor("\"$text\"") { texts(activity).firstOrNull { text in it } }

    /** The shown view whose text is [text]. */
    fun viewWithText(activity: Activity, text: String): View =
        views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }

    fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** The signed-in user's attributes as the backend stand-in holds them (its /api/users/current). */
    fun userAtBackend(): JSONObject {
        val token = KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getAccessToken()
        val request = URL(System.getProperty("dalririx.backend") + "/api/users/current").openConnection()
        request.setRequestProperty("Authorization", "Bearer $token")
        return JSONObject(request.getInputStream().reader().readText()).getJSONObject("data").getJSONObject("attributes")
    }
}
