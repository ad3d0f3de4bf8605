package org.dalririx.account

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.dalririx.R
import org.dalririx.Screens.online
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 5: over the running home screen a person opens the sign-in form (untouched, it shows no field error), taps it
 * with the password left empty (the form's error, after which typing makes the button work again), then with a
 * wrong password (the backend's error), then with the right one: the form closes signed in and the Profile tab shows
 * the person.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Taps the form's button once it takes taps (a tap lands on its inner layout, which holds its click listener),
     * a second after the last one, as a person's taps come (the button drops taps within half a second).
     */
    private fun submit(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val button = (activity.findViewById<ViewGroup>(R.id.submitButton)).getChildAt(0)
        waitFor("the sign-in button enabled") { button.takeIf { it.isEnabled } }.performClick()
    }

    /** Waits for the alert that says [message], and closes it with its button. */
    private fun dismissAlert(message: String) {
        val alert = waitFor("the alert \"$message\"") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == message }
        }
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun wrongThenRightPasswordSignsInOverTheRunningHome() {
        online()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.pause().stop()
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        val email = waitFor("the sign-in form") { activity.findViewById<EditText>(R.id.emailInput) }
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle() // the field checks' 400 ms pass: an untouched field shows no error
        assertNull(email.error)
        email.setText("dan@example.com")
        val password = activity.findViewById<CustomEditTextPassword>(R.id.password).password!!
        submit(activity)
        dismissAlert(activity.getString(R.string.error_invalid_credentials))
        password.setText("not-dans-pass")
        submit(activity)
        dismissAlert(activity.getString(R.string.oauth_something_else_wrong))
        password.setText("dan-pass-1")
        submit(activity)
        waitFor("the signed-in close") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        home.restart().start().resume()
        home.get().findViewById<View>(R.id.action_profile).performClick()
        waitForText(home.get(), "Okafor")
    }
}
