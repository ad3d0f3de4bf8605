package org.dalririx.selvolia

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.dalririx.Screens.waitForText
import org.dalririx.courses_core.domain.entities.TaskParams
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 26: the course content opens a unit's exercise (course 1, task 701, topic 2); it shows its instructions and closes on done. */
@RunWith(RobolectricTestRunner::class)
class TaskContentTest {

    @Test
    fun exerciseShowsInstructionsAndCloses() {
        val params = TaskParams(1, 1, 502, 701, 2, "1", true, "Practice: try it yourself", "Share what you made in the forum.", null, false, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskContentActivity::class.java).putExtra("TASK_PARAMS", params)
        val activity = Robolectric.buildActivity(TaskContentActivity::class.java, intent).setup().get()
        waitForText(activity, "Share what you made in the forum.")
        activity.binding.button.performClick()
        assertTrue(activity.isFinishing)
    }
}
