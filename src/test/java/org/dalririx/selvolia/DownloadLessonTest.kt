package org.dalririx.selvolia

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import app.download.LessonDownloadRepository
import org.dalririx.R
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.runner.SystemDownloadManager
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 28: in course 2's player, a tap on the download icon of the lesson that plays (1006, video 107) asks Android's
 * DownloadManager for the video's file, and the lesson's download is stored as running under that download's id; once
 * finished, its removal from the lesson sheet gives the row its download icon again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemDownloadManager::class])
class DownloadLessonTest {

    @Test
    fun lessonDownloadIsEnqueuedAndStored() {
        signIn("dan@example.com", "dan-pass-1")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelvoLiaActivity::class.java).putExtra("COURSE_ID", 2)
        val player = Robolectric.buildActivity(SelvoLiaActivity::class.java, intent).setup()
        val activity = player.get()
        waitForText(activity, "Lesson 1.1")
        shown(activity, R.id.video_item_download_icon).performClick()
        val downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager::class.java))
        val request = waitFor("the lesson's download") { (0L..20L).firstNotNullOfOrNull { id -> downloads.getRequest(id)?.let { id to it } } }
        assertTrue(shadowOf(request.second).uri.toString().contains("/video/107/"))
        val stored = KoinJavaComponent.get<LessonDownloadRepository>(LessonDownloadRepository::class.java)
        var asked = false
        var record: LessonDownload? = null
        waitFor("lesson 1006's stored download") {
            if (!asked) { asked = true; stored.getLessonDownload(1006).subscribe({ record = it.takeIf { it.state == StateEnum.Running }; asked = false }, { asked = false }) }
            record
        }
        assertEquals(request.first, record!!.videoDownloadStack?.downloadId)
        // The row shows the download under way (its holder switches on the status's place in DownloadStatus).
        waitFor("the download's progress") { views(activity.window.decorView).firstOrNull { it.id == R.id.video_item_download_progress && it.isShown } }
        // The system finishes it: the row shows its downloaded mark, whose sheet's Remove gives the row its download icon again.
        shadowOf(request.second).run { status = DownloadManager.STATUS_SUCCESSFUL; totalSize = 2048; bytesSoFar = 2048 }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.first)
            .setPackage(RuntimeEnvironment.getApplication().packageName))
        shown(activity, R.id.video_item_pause_icon).performClick()
        waitFor("the lesson sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.lesson_dialog_remove) }.performClick()
        shown(activity, R.id.video_item_download_icon)
        // Closing the player ends the download's progress polling.
        player.pause().stop().destroy()
    }

    /** The shown view [id] of a lesson row, as far up as the row part that takes its tap. */
    private fun shown(activity: SelvoLiaActivity, id: Int): View {
        var target: View = waitFor("view $id") { views(activity.window.decorView).firstOrNull { it.id == id && it.isShown } }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        return target
    }
}
