package org.dalririx.landing

import android.content.Intent
import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 17: the buy button of a course's landing makes the user's order for the course at the backend stand-in; the
 * store's purchase flow starts only when its billing is ready (with no Play store here the landing shows its error).
 */
@RunWith(RobolectricTestRunner::class)
class BuyCourseTest {

    @Test
    fun buyButtonMakesTheOrder() {
        signIn("ana@example.com", "ana-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "14.99")
        val before = userAtBackend().getInt("capturedTransactionsCount")
        screen.findViewById<View>(R.id.purchase_buy_button).performClick()
        waitFor("the order at the backend") { userAtBackend().getInt("capturedTransactionsCount").takeIf { it == before + 1 } }
    }
}
