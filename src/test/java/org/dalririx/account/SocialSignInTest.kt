package org.dalririx.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import org.dalririx.R
import org.dalririx.Screens.online
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 7: signed out, Discover's login sheet signs the person in with Facebook (Facebook's own part, where its SDK hands
 * the person over, answers with the access token of the person's account) or hands them on to Google's sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    /** Signed out, the home screen's Discover tab shows the login sheet, whose button [text] is tapped. */
    private fun tapOnSheet(text: String): Activity {
        online()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the login sheet's \"$text\"") { runCatching { viewWithText(main, text) }.getOrNull() }.performClick()
        return main
    }

    /** Facebook's part: the SDK starts its FacebookActivity for a result, and Facebook hands back [token] with the permissions asked for. */
    private fun facebookAnswers(main: Activity, token: String) {
        val started = waitFor("Facebook's login") { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.component?.className == FacebookActivity::class.java.name } }
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(token, request.applicationId, "facebook-account", request.permissions, null, null, AccessTokenSource.CHROME_CUSTOM_TAB, null, null, null)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken)))
    }

    @Test
    fun facebookSignsInTheAccountLinkedToItsToken() {
        val main = tapOnSheet("Continue with Facebook")
        facebookAnswers(main, "fb-eva-7d41c09a")
        waitFor("the sheet gone") { main.findViewById<View>(R.id.login_container).takeIf { !it.isShown } }
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Rossi")
    }

    @Test
    fun anUnknownFacebookAccountShowsTheSignInError() {
        val main = tapOnSheet("Continue with Facebook")
        facebookAnswers(main, "fb-not-linked")
        waitFor("the sign-in error") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.takeIf { it == main.getString(R.string.oauth_something_else_wrong) }
        }
    }

    @Test
    fun googleButtonOpensGoogleSignIn() {
        val main = tapOnSheet("Continue with Google")
        val next = waitFor("Google's sign-in") { shadowOf(main).nextStartedActivityForResult?.intent }
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", next.component?.className)
    }
}
