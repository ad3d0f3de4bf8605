package org.dalririx.account

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import org.dalririx.R
import org.dalririx.Screens.userAtBackend
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword
import org.dalririx.signInUp.presentation.views.SignInUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 6: the sign-up link opens the sign-in screen in its sign-up mode; a person creates an account with a new
 * email and password; the backend creates it and the screen closes signed in as that account.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun signUpLinkCreatesTheAccount() {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("key_deepLinkData", "artclass://signup")
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val signUp = waitFor("the sign-up screen") { shadowOf(main).nextStartedActivity }
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java, signUp).setup().get()
        waitForText(activity, activity.getString(R.string.create_account_title))
        val email = "new${System.nanoTime()}@example.com"
        waitFor("the sign-up form") { activity.findViewById<EditText>(R.id.emailInput) }.setText(email)
        activity.findViewById<CustomEditTextPassword>(R.id.password).password!!.setText("brand-new-1")
        // A tap lands on the button's inner layout, which holds its click listener.
        activity.findViewById<ViewGroup>(R.id.submitButton).getChildAt(0).performClick()
        waitFor("the signed-in close") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(email, userAtBackend().getString("email"))
    }
}
