package org.dalririx.landing

import android.content.Intent
import android.view.View
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.auth.SessionManager
import java.net.URL

/**
 * Job 17: the buy button of a course's landing makes the user's order for the course at the backend stand-in, which
 * then goes to the store's purchase flow (the billing stand-in leaves it unpaid).
 */
@RunWith(RobolectricTestRunner::class)
class BuyCourseTest {

    @Test
    fun buyButtonMakesTheOrder() {
        signIn("ana@example.com", "ana-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 2)
        val screen = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(screen, "14.99")
        val before = ordersOfUser()
        screen.findViewById<View>(R.id.purchase_buy_button).performClick()
        waitFor("the order at the backend") { ordersOfUser().takeIf { it == before + 1 } }
    }

    /** How many orders the signed-in user has at the backend stand-in. */
    private fun ordersOfUser(): Int {
        val token = KoinJavaComponent.get<SessionManager>(SessionManager::class.java).getAccessToken()
        val request = URL(System.getProperty("dalririx.backend") + "/api/users/current").openConnection()
        request.setRequestProperty("Authorization", "Bearer $token")
        val user = JSONObject(request.getInputStream().reader().readText())
        return user.getJSONObject("data").getJSONObject("attributes").getInt("capturedTransactionsCount")
    }
}
