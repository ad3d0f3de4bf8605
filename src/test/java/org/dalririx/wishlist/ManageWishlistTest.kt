package org.dalririx.wishlist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.Screens.viewWithText
import org.dalririx.presentation.MainActivity
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 45: a person signed in opens one of their lists from the Lists tab, sees its courses, and renames it from its Manage sheet. */
@RunWith(RobolectricTestRunner::class)
class ManageWishlistTest {

    @Test
    fun listShowsItsCoursesAndIsRenamed() {
        val app = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        val main = app.get()
        // Signed in while the main screen runs, as through the sign-in screen: its Lists tab was built signed out.
        signIn("dan@example.com", "dan-pass-1")
        main.findViewById<View>(R.id.action_wishlists).performClick()
        app.visible()
        tap(viewWithText(main, waitForText(main, "Photography")))
        val opened = waitFor("the list's screen") { shadowOf(main).nextStartedActivity }
        val controller = Robolectric.buildActivity(WishListDetailActivity::class.java, opened).setup()
        val screen = controller.get()
        waitForText(screen, "Street photography essentials")
        tap(viewWithText(screen, "Manage"))
        tap(waitFor("the Manage sheet") { inDialogs(screen).firstOrNull { it is TextView && it.text.toString() == "Edit list" } })
        val name = waitFor("the list editor") { inDialogs(screen).filterIsInstance<EditText>().firstOrNull() }
        name.setText("Photo walks")
        waitFor("the save button") { inDialogs(screen).firstOrNull { it.id == R.id.button_create && it.isEnabled && it.hasOnClickListeners() } }.let(::tap)
        waitForText(screen, "Photo walks")
        // The editor open again while its screen goes (a rotation, say): the screen goes without a crash.
        tap(viewWithText(screen, "Manage"))
        tap(waitFor("the Manage sheet") { inDialogs(screen).firstOrNull { it is TextView && it.text.toString() == "Edit list" } })
        waitFor("the list editor") { inDialogs(screen).filterIsInstance<EditText>().firstOrNull() }
        controller.pause().stop().destroy()
    }

    /** Taps [view] as a finger does: the nearest clickable view under it takes the tap. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }

    /** The shown views of the activity's dialogs and sheets. */
    private fun inDialogs(activity: FragmentActivity): List<View> = activity.supportFragmentManager.fragments
        .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.flatMap { views(it).filter(View::isShown) }
}
