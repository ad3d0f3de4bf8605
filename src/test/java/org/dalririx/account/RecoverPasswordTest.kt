package org.dalririx.account

import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 8: on the sign-in screen a person types the email and taps the "forgot" link; the screen confirms the recovery mail sent to that address. */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest {

    @Test
    fun forgotLinkSendsTheRecoveryMail() {
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        waitFor("the sign-in form") { activity.findViewById<EditText>(R.id.emailInput) }.setText("ben@example.com")
        activity.findViewById<android.view.View>(R.id.bottomLinkText).performClick()
        waitForText(activity, activity.getString(R.string.confirmation_reset_password_sent, "ben@example.com"))
    }
}
