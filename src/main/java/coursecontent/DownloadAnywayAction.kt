package coursecontent

import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

/**
 * "Download anyway" of the wrong-network dialog of the course content tab: the lesson's download
 * starts again on the current network.
 */
class DownloadAnywayAction(
    private val fragment: SelvoLiaContentFragment,
    private val download: LessonDownload,
    private val lessonId: Int,
    private val courseId: Int,
) : () -> Unit {
    override fun invoke() = fragment.retryLessonDownload(lessonId)
}

/** Actions of the course content tab's download dialogs. */
object DownloadDialogActions {
    /** Cancel only closes the dialog: the download stays as it was. */
    val cancel: () -> Unit = {}
}
