package org.dalririx.selvolia

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.dalririx.R
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import org.dalririx.courses_core.domain.entities.Resource
import org.dalririx.courses_core.domain.entities.ResourceFile
import org.dalririx.courses_core.domain.entities.ResourceParams
import org.dalririx.selvolia.presentation.view.ResourceContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 27: a unit's resources (course 1, unit 501) list its materials and files; tapping a file's download icon downloads it, tapping the file opens it. */
@RunWith(RobolectricTestRunner::class)
class ResourceContentTest {

    @Test
    fun unitResourcesListAndDownloadAFile() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceContentActivity::class.java)
            .putParcelableArrayListExtra("LIST_OF_RESOURCES", arrayListOf(Resource(5010, "Materials", "<p>Paper, pencil and patience.</p>")))
            .putParcelableArrayListExtra("LIST_OF_FILES", arrayListOf(ResourceFile(801, "Reference sheet", "Printable reference", "/files/reference-801.pdf")))
            .putExtra("UNIT_NUMBER", 1).putExtra("UNIT_NAME", "Introduction")
            .putExtra("RESOURCE_TRACK_PARAMS", ResourceParams(1, 1, false, 501))
        val activity = Robolectric.buildActivity(ResourceContentActivity::class.java, intent).setup().get()
        waitForText(activity, "Introduction")
        waitForText(activity, "Paper, pencil and patience.")
        waitForText(activity, "Reference sheet.pdf")
        activity.findViewById<View>(R.id.comment_row_like).performClick()
        val downloadId = waitFor("the download") { activity.resourceViewModel.fileIdsByDownloadId.keys.firstOrNull() }
        val request = shadowOf(activity.getSystemService(DownloadManager::class.java)).getRequest(downloadId)
        assertTrue(shadowOf(request).uri.toString().endsWith("reference-801.pdf"))
    }

    @Test
    fun tappingAFileOpensIt() {
        // A PDF viewer on the device, so the file's row takes a tap.
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.Viewer")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ResourceContentActivity::class.java)
            .putParcelableArrayListExtra("LIST_OF_FILES", arrayListOf(ResourceFile(801, "Reference sheet", "Printable reference", "/files/reference-801.pdf")))
            .putExtra("UNIT_NUMBER", 1).putExtra("UNIT_NAME", "Introduction")
        val activity = Robolectric.buildActivity(ResourceContentActivity::class.java, intent).setup().get()
        waitForText(activity, "Reference sheet.pdf")
        activity.findViewById<View>(R.id.comment_row_reply).performClick()
        val opened = waitFor("the file's opening") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("reference-801.pdf"))
    }
}
