package org.dalririx.wishlist

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.RemoteDataSource
import wishlist.WishList

/** Job 44: a signed-in person taps "add to list" on a course's landing page, taps one of their lists, and the course goes into it. */
@RunWith(RobolectricTestRunner::class)
class AddToWishlistTest {

    @Test
    fun tappedListReceivesTheCourse() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), MiveRoActivity::class.java).putExtra("COURSE_ID", 4)
        val landing = Robolectric.buildActivity(MiveRoActivity::class.java, intent).setup().get()
        waitForText(landing, "Street photography essentials")
        tap(waitFor("the add-to-list icon") { landing.findViewById<View>(R.id.firstDrawableRight)?.takeIf { it.isShown } })
        val sheet = waitFor("the add-to-list sheet") { landing.supportFragmentManager.findFragmentByTag("WishListAdditionDialog") as? WishListAdditionDialog }
        tap(waitFor("the list \"To watch next\"") {
            sheet.dialog?.window?.decorView?.let { views(it) }?.firstOrNull { it is TextView && it.isShown && it.text.toString() == "To watch next" }
        })
        // The first addition explains lists in a notice of its own; the course is in the list by then.
        val notice = waitFor("the first-addition notice") { sheet.childFragmentManager.fragments.firstOrNull { it.isVisible } as? DialogFragment }
        // Accepting the notice closes it and the sheet, whose rows don't yet show the addition.
        tap(views(notice.requireDialog().window!!.decorView).first { it is TextView && it.isShown && it.text == "Accept" })
        waitFor("the sheet closed") { true.takeIf { !sheet.isAdded } }
        var lists: List<WishList>? = null
        KoinJavaComponent.get<RemoteDataSource>(RemoteDataSource::class.java).fetchList(1).subscribe { it -> lists = it }
        assertTrue(waitFor("list 1") { lists }.single().courses.any { it.id == 4 })
    }

    /** Taps [view] as a finger does: the nearest clickable view under it takes the tap. */
    private fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
    }
}
