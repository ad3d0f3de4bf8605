package org.dalririx.selvolia

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content3.NavigationOrigin
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.java.KoinJavaComponent
import session.auth.SessionManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 26: in course 2's player a student opens the unit's exercise (task 702) from the content list: it shows its
 * instructions, and its done button marks it finished at the backend stand-in and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TaskContentTest {

    /** The content list's row of the exercise in [player], scrolled to as a person scrolls the list. */
    private fun taskRow(player: SelvoLiaActivity): View {
        val list = waitFor("the content") { views(player.window.decorView).firstOrNull { it.id == R.id.list && ((it as RecyclerView).adapter?.itemCount ?: 0) > 0 } }
        var row = waitFor("the exercise's row") {
            runCatching { viewWithText(player, "Practice: try it yourself") }.getOrNull() ?: null.also { list.scrollBy(0, list.height) }
        }
        while (!row.isClickable) row = row.parent as View
        return row
    }

    /** Whether the stand-in holds task [taskId] of course 2 as finished by the signed-in user (its GraphQL course content). */
    private fun taskFinishedAtBackend(taskId: Int): Boolean {
        val token = KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getAccessToken()
        val request = URL(System.getProperty("dalririx.backend") + "/api/graphql").openConnection() as HttpURLConnection
        request.requestMethod = "POST"
        request.doOutput = true
        request.setRequestProperty("Authorization", "Bearer $token")
        request.setRequestProperty("Content-Type", "application/json")
        val query = "{ courses(id: 2) { edges { node { courseUnits { courseTasks { id completedByUser } } } } } }"
        request.outputStream.use { it.write(JSONObject().put("query", query).toString().toByteArray()) }
        val units = JSONObject(request.inputStream.reader().readText()).getJSONObject("data").getJSONObject("courses")
            .getJSONArray("edges").getJSONObject(0).getJSONObject("node").getJSONArray("courseUnits")
        val tasks = (0 until units.length()).flatMap { u -> units.getJSONObject(u).getJSONArray("courseTasks").let { t -> (0 until t.length()).map(t::getJSONObject) } }
        return tasks.any { it.getString("id") == taskId.toString() && it.optBoolean("completedByUser") }
    }

    @Test
    fun exerciseShowsInstructionsAndIsMarkedDone() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java)
            .putExtra("COURSE_ID", 2).putExtra("NAVIGATION_ORIGIN", NavigationOrigin.MY_COURSES.ordinal)
        val player = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup().get()
        taskRow(player).performClick()
        val task = Robolectric.buildActivity(TaskContentActivity::class.java, waitFor("the exercise") { shadowOf(player).nextStartedActivity }).setup().get()
        waitForText(task, "Share what you made in the forum.")
        // The list's bottom space is added once, whatever the states it has shown.
        assertEquals(1, task.findViewById<RecyclerView>(R.id.recycler).itemDecorationCount)
        task.findViewById<View>(R.id.button).performClick()
        assertTrue(task.isFinishing)
        waitFor("task 702 finished at the backend stand-in") { true.takeIf { taskFinishedAtBackend(702) } }
    }
}
