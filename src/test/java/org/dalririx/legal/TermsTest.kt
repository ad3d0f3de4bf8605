/*
 * Starts the home screen with a deep-link extra, waits until a dialog fragment under the terms tag
 * is attached, then searches that dialog's view tree for a text containing the agreement phrase.
 */
package org.dalririx.legal

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.presentation.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 48: the /terms link opens the terms and conditions dialog over home, which shows the current version's terms from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {

    @Test
    fun termsLinkShowsTheTerms() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("key_deepLinkData", "https://academy.example/terms")
        val home = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The safe cast yields null while the fragment is absent or of another type, so the wait
        // keeps polling instead of failing.
        val dialog = waitFor("the terms dialog") { home.supportFragmentManager.findFragmentByTag("TermsAndConditionsDialog") as? DialogFragment }
        waitFor("the terms") { views(dialog.requireView()).filterIsInstance<TextView>().firstOrNull { "you agree to these terms" in it.text } }
    }
}
