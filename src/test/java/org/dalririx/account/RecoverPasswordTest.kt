package org.dalririx.account

import android.content.Intent
import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.texts
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Assert.assertFalse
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
        // The sign-in screen that an account's confirmation link opens (ARG_URL): its recovery shows the reset mail's confirmation only (no ResendEmail).
        val linked = Robolectric.buildActivity(SignInUpActivity::class.java, Intent(activity, SignInUpActivity::class.java).putExtra("ARG_URL", "https://www.artclass.example/apps?email=ben@example.com")).setup().get()
        waitFor("the sign-in form") { linked.findViewById<EditText>(R.id.emailInput) }.setText("ben@example.com")
        linked.findViewById<android.view.View>(R.id.bottomLinkText).performClick()
        waitForText(linked, activity.getString(R.string.confirmation_reset_password_sent, "ben@example.com"))
        repeat(20) { waitFor { Thread.sleep(50) } }
        assertFalse(activity.getString(R.string.verify_email_success_title) in texts(linked))
    }
}
