package org.dalririx.landing

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 19: a Plus member redeems one of their credits for a course from its landing; the backend stand-in unlocks it. */
@RunWith(RobolectricTestRunner::class)
class RedeemCreditTest {

    @Test
    fun creditUnlocksTheCourse() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 3)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitFor("the credits button") { screen.findViewById<View>(R.id.purchase_plus_button).takeIf { it.isShown } }.performClick()
        // The sheet offers the course for one credit; its button is tapped where its label shows.
        val buy = waitFor("the one-credit button") {
            val sheet = screen.supportFragmentManager.findFragmentByTag("PLUS_DIALOG")?.view ?: return@waitFor null
            views(sheet).firstOrNull { it is TextView && it.isShown && it.text.toString() == "1 credit" }
        }
        val before = userAtBackend().getInt("coursesRedeemedCount")
        (buy.parent as View).performClick()
        waitFor("the course unlocked at the backend") { userAtBackend().getInt("coursesRedeemedCount").takeIf { it == before + 1 } }
    }
}
