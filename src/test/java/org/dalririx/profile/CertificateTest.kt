/*
 * Drives a signed-in person through MainActivity under Robolectric: it opens the Profile tab,
 * switches to Courses, long-presses the completed course's card and taps the download entry on the
 * DownloadCertificateDialog. It then checks the shadow DownloadManager for a request whose URI
 * path is the certificate PDF, and waits for the dialog to leave the fragment manager.
 */
package org.dalririx.profile

import android.app.DownloadManager
import android.view.View
import android.widget.TextView
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.viewWithText
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.download_certificates.presentation.dialog.DownloadCertificateDialog
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.tabs.ProfileTabItemView

/**
 * Job 31: on their profile's Courses tab a person sees their finished course marked completed, presses it long and
 * picks the download on the certificate sheet: DownloadManager is asked for the course's certificate file, and the
 * sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class CertificateTest {

    @Test
    fun finishedCourseCertificateIsDownloaded() {
        signIn("dan@example.com", "dan-pass-1")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        main.findViewById<View>(R.id.action_profile).performClick()
        waitForText(main, "Okafor")
        // The "Courses" label sits inside the tab, so the walk up its parents finds the
        // ProfileTabItemView that takes the click.
        generateSequence(viewWithText(main, "Courses")) { it.parent as? View }.first { it is ProfileTabItemView }.performClick()
        waitForText(main, "Completed")
        // The long press goes to the course card's layout, found by walking up from its
        // "Completed" label.
        generateSequence(viewWithText(main, "Completed")) { it.parent as? View }.first { it.id == R.id.itemCourseParentLayout }.performLongClick()
        val sheet = waitFor("the certificate sheet") {
            main.supportFragmentManager.fragments.filterIsInstance<DownloadCertificateDialog>().firstOrNull()?.view
        }
        // The download entry is matched by this string resource's text, and its parent row gets
        // the click.
        val download = main.getString(R.string.main_navigation_more_first_item_title)
        waitFor("the download action") { views(sheet).firstOrNull { it is TextView && it.text.toString() == download } }
            .let { it.parent as View }.performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        // Request ids 0 to 9 are probed, and the first id that holds a request is used.
        val request = waitFor("the certificate download") { (0L..9L).firstNotNullOfOrNull { downloads.getRequest(it) } }
        // Only the path is compared, so the host of the backend address does not matter.
        assertEquals("/certificates/4.pdf", shadowOf(request).uri.path)
        waitFor("the sheet to close once the download started") { main.supportFragmentManager.fragments.none { it is DownloadCertificateDialog }.takeIf { it } }
        // The activity is taken through pause, stop and destroy, in the order the system uses.
        app.pause().stop().destroy()
    }
}
