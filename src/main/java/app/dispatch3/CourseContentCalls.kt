package app.dispatch3

import android.content.Context
import app.content3.NavigationOrigin
import app.courses.callbacks.CourseTextCallbacks
import app.courses.downloads.CourseDownloadsViewModel
import app.events4.SelvoLiaContentShowWhereToStoreDialogEvent
import app.lessons.list.LessonRow
import app.permissions.requestPermission as requestDexterPermission
import app.storage4.PublicStore
import app.storage4.StorageMode
import com.karumi.dexter.PermissionToken
import org.dalririx.R
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.DownloadedCourseEntity
import org.dalririx.downloadmanager.data.entities.DownloadedLessonEntity
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment

// The course content tab's parts under the names this package's course content branch uses.

/** Where the tab's lessons are stored: the public-storage setting. */
internal val CourseDownloadsViewModel.storageMode: PublicStore get() = publicStoreEvents

/** Stores lessons as [mode] says from now on. */
internal fun PublicStore.update(mode: StorageMode) = when (mode) {
    is StorageMode.External -> setPublic(PublicStore.Params(mode.isPublic))
}

/** Starts the download of [lessonDownload], its storage settled. */
internal fun CourseDownloadsViewModel.startDownload(lessonDownload: LessonDownload) = enqueueDownload(lessonDownload)

/** Lessons are stored privately (outside the public storage) from now on, and [lessonDownload] downloads. */
internal fun CourseDownloadsViewModel.setPrivateAndDownload(lessonDownload: LessonDownload) {
    storageMode.update(StorageMode.External(false))
    enqueueDownload(lessonDownload)
}

/**
 * The user chose no storage for a lesson of [course], so nothing downloads: when it is the course
 * shown, its rows are built again, the lesson not downloading.
 */
internal fun CourseDownloadsViewModel.cancelAskForPermission(course: DownloadedCourseEntity) {
    if (loadedCourse?.id?.toString() == course.getId()) reloadContent()
}

/** The lesson of a download, within its unit and course. */
internal val LessonDownload.lesson: DownloadedLessonEntity get() = getUseCaseEntity()

/** The course of a downloaded lesson. */
internal val DownloadedLessonEntity.course: DownloadedCourseEntity get() = getUseCaseEntity().getUseCaseEntity()

/**
 * Downloads [lessonRow] as a tap on its download does ([CourseDownloadsViewModel.peldeRo]):
 * [categoryId] is the download's anchor, [analyticsOrigin] where the course was opened from.
 */
internal fun CourseDownloadsViewModel.initLessonContent(lessonRow: LessonRow, categoryId: Int?, analyticsOrigin: NavigationOrigin) =
    peldeRo(lessonRow, categoryId, analyticsOrigin)

/**
 * A lesson chosen in the lessons sheet plays as a tapped lesson row does
 * ([CourseDownloadsViewModel.onVideoProgressChanged]), from the progress it was watched to.
 */
internal fun CourseDownloadsViewModel.onLessonActionRequested(
    courseId: Int,
    lessonId: Int,
    categoryId: Int,
    progressPercent: Int,
    progress: Double,
) = onVideoProgressChanged(courseId, lessonId, categoryId, progressPercent, progress)

/** The course's most recent lesson [lessonId] of [courseId] loads in the player and plays. */
internal fun SelvoLiaContentFragment.Listener.onPlayAndPauseRequested(courseId: Int, lessonId: Int) =
    onLessonActionRequested(lessonId, courseId, isBasic = false, unitId = 0, progress = 0.0, autoPlay = true)

/**
 * Storage access was given for [lessonDownload]: the user is asked where to store it, as a
 * download below Android 10 is.
 */
internal fun SelvoLiaContentFragment.explainExternalStoragePermission(lessonDownload: LessonDownload) {
    viewModel.actions.value = SelvoLiaContentShowWhereToStoreDialogEvent(lessonDownload)
}

/** Storage access was refused: nothing downloads, and the tab says why. */
internal fun SelvoLiaContentFragment.handleDeniedStoragePermission() {
    showErrorSnackbar(R.string.permission_to_write_files_denied_rationale)
}

/**
 * Asks for [permission] under the argument names the content branch passes: [explainPermission]
 * runs once it is given, [onPermissionDenied] when it is refused, and [onPermissionGranted]
 * receives the token of a request the system paused to show its rationale.
 */
internal fun Context.requestPermission(
    permission: String,
    explainPermission: () -> Unit,
    onPermissionDenied: () -> Unit,
    onPermissionGranted: (PermissionToken?) -> Unit,
) = requestDexterPermission(
    permissionName = permission,
    onPermissionGranted = explainPermission,
    onPermissionDenied = { onPermissionDenied() },
    onPermissionRationaleShouldBeShown = { token -> onPermissionGranted(token) },
)

/**
 * The audio track sheet's callbacks: the id of the track chosen goes to [onChosen]; the sheet's
 * "off" row chooses no track, given as an empty id.
 */
internal class AudioChoice(private val onChosen: (String) -> Unit) : CourseTextCallbacks {
    override fun onTitleChanged(title: String) = onChosen(title)
    override fun onSubtitleChanged(subtitle: String) = onChosen("")
}

/** The video with the audio track of id [language] chosen; an id that is no number chooses none. */
internal fun VideoItem.copy(language: String): VideoItem = copy(audioSelectedId = language.toIntOrNull())
