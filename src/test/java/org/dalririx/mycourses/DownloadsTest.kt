/*
 * These tests set up a finished lesson download and then walk through the screens that show, play
 * and delete it. First the course is fetched through the repository, a video file is written to
 * app storage, a DownloadManager request is marked successful through Robolectric's shadow, and
 * the lesson record is saved. Only then is the home screen built, so it finds the download already
 * in place. The second test opens the same Downloads page with nothing saved and checks that a
 * refresh leaves the view model's state idle.
 */
package org.dalririx.mycourses

import android.app.DownloadManager
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.courses.api.CourseRepository
import app.download.lessons.LessonDownloadStorage
import app.viewstate.IdleViewState
import com.google.android.material.tabs.TabLayout
import org.dalririx.R
import org.dalririx.Screens.texts
import org.dalririx.Screens.signIn
import org.dalririx.Screens.views
import org.dalririx.Screens.waitFor
import org.dalririx.Screens.waitForText
import courses.CourseType
import courses.data.CoursesRepositoryImpl
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.downloadmanager.data.entities.VideoDownloadStack
import org.dalririx.downloads.presentation.views.DetailPeldeRoActivity
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Job 29: a downloaded lesson shows in the Downloads tab, plays offline from its file (the stand-in's video) and is deleted from there. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {

    /**
     * Returns each fragment followed by its descendants, depth first, so a DownloadsFragment
     * nested in another fragment's child manager is still found; a manager holding A, whose child
     * manager holds B, gives [A, B].
     */
    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun downloadedLessonPlaysOfflineAndIsDeleted() {
        signIn("dan@example.com", "dan-pass-1")
        // The course as the course player keeps it on the device (its lessons list offline from it).
        var course: Any? = null
        (KoinJavaComponent.get<CourseRepository>(CourseRepository::class.java) as CoursesRepositoryImpl)
            .getCourse(2, CourseType.BASIC).subscribe({ course = it }, { course = it })
        // Both the success and error callbacks assign the same variable, so the wait ends either
        // way, and only a Course passes the type check; an error fails the assertion.
        assertTrue(waitFor("the stored course") { course } is Course)
        // The lesson's video, finished by Android's DownloadManager, stored as the download manager stores a completed lesson.
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's DownloadManager transfers nothing, so the file is filled here with bytes
        // read from the backend whose base URL is in the system property.
        val file = File(app.filesDir, "107-360.mp4").apply { writeBytes(URL(System.getProperty("dalririx.backend") + "/video/107/360.mp4").readBytes()) }
        val manager = app.getSystemService(DownloadManager::class.java)
        val downloadId = manager.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/video/107/360.mp4")).setDestinationUri(Uri.fromFile(file)))
        // Marks the shadow request as finished, with 2048 of 2048 bytes, so queries on this
        // download id report a completed download of that size.
        shadowOf(shadowOf(manager).getRequest(downloadId)).run { status = DownloadManager.STATUS_SUCCESSFUL; totalSize = 2048; bytesSoFar = 2048 }
        val storage = KoinJavaComponent.get<LessonDownloadStorage>(LessonDownloadStorage::class.java)
        // blockingGet waits until the record is saved before any screen reads it; the asset's
        // local URI points at the same file the player is later checked against.
        storage.saveLesson(LessonDownload(lessonId = 1006, courseId = 2, courseTitle = "Digital illustration with Procreate",
            lessonTitle = "Lesson 1.1", lessonBody = "Part 1 of unit 1", sizeDownload = 2048.0, state = StateEnum.Completed, unitTitle = "Introduction",
            unitNumber = 1, videoItem = VideoItem(id = 107, duration = 270, videoAssets = listOf(VideoAsset(1070, "http://127.0.0.1/video/107/360.mp4", Uri.fromFile(file).toString()))),
            videoDownloadStack = VideoDownloadStack(downloadId))).blockingGet()

        // My courses, Downloads tab: the course of the downloaded lesson.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        main.findViewById<View>(R.id.action_my_courses).performClick()
        val tabs = waitFor("the downloads tab") { views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull { it.isShown } }
        // Tab index 1 is the Downloads page; the non-null assertion fails at once if the tab
        // layout has fewer tabs.
        tabs.getTabAt(1)!!.view.performClick()
        val downloads = waitFor("the downloads page") { fragments(main.supportFragmentManager).filterIsInstance<DownloadsFragment>().firstOrNull { it.view?.isShown == true } }
        val row = waitFor("the downloaded course") {
            views(downloads.requireView()).firstOrNull { it is android.widget.TextView && it.isShown && it.text == "Digital illustration with Procreate" }
        }
        var target = row
        // Climbs from the title text to its nearest clickable ancestor, because the row's listener
        // is on a container; the loop also stops at the root, whose parent is not a View.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()

        // Its lessons; the lesson opens in the offline player.
        val lessons = Robolectric.buildActivity(DownloadLessonsActivity::class.java, waitFor("the course's downloads") { shadowOf(main).nextStartedActivity }).setup().get()
        // Declared var because it is replaced below by its clickable ancestor, which the long
        // press at the end reuses.
        var lesson = waitFor("the downloaded lesson") { views(lessons.window.decorView).firstOrNull { it is android.widget.TextView && it.isShown && it.text == "Lesson 1.1" } }
        // Its size, stored in bytes (2048), reads in megabytes.
        waitFor("the size in megabytes") { texts(lessons).firstOrNull { it == "0 MB" } }
        while (!lesson.isClickable && lesson.parent is View) lesson = lesson.parent as View
        lesson.performClick()
        val opened = waitFor("the offline player") { shadowOf(lessons).nextStartedActivity }
        // The class name is checked before the intent is used to build the player, so a wrong
        // target fails here with a clear message.
        assertEquals(DetailPeldeRoActivity::class.java.name, opened.component?.className)
        val player = Robolectric.buildActivity(DetailPeldeRoActivity::class.java, opened).setup().get()
        waitForText(player, "Lesson 1.1")
        // It plays from the downloaded file, not from the backend.
        assertEquals(Uri.fromFile(file), player.binding.playerView.player.currentMediaItem?.localConfiguration?.uri)
        // Releases the player before the test returns to the lessons screen.
        player.binding.playerView.release()

        // A long press selects the lesson; Delete, confirmed, removes its download.
        lesson.performLongClick()
        val delete = waitFor("the delete button") { lessons.findViewById<View>(R.id.download_lessons_activity_primary_button).takeIf { it.isShown } }
        // Clicks the first view in the button's tree that has a listener, since the listener may
        // sit on a child instead of the outer view.
        views(delete).first { it.hasOnClickListeners() }.performClick()
        val dialog = waitFor("the delete dialog") { lessons.supportFragmentManager.findFragmentByTag("DeleteDownloadsDialog")?.view }
        dialog.findViewById<View>(R.id.delete_downloads_dialog_text_view).performClick()
        // Polls storage until no download is left, and the next line checks that deletion also
        // removed the file, not just the record.
        waitFor("the deletion") { storage.allDownloads.blockingGet().takeIf { it.isEmpty() } }
        assertTrue(!file.exists())
    }

    @Test
    fun aRefreshWithNoDownloadsKeepsTheIdleState() {
        signIn("dan@example.com", "dan-pass-1")
        val main = Robolectric.buildActivity(MainActivity::class.java).create().start().resume().visible().get()
        main.findViewById<View>(R.id.action_my_courses).performClick()
        waitFor("the downloads tab") { views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull { it.isShown } }.getTabAt(1)!!.view.performClick()
        val downloads = waitFor("the downloads page") { fragments(main.supportFragmentManager).filterIsInstance<DownloadsFragment>().firstOrNull { it.view?.isShown == true } }
        // Waits for the idle state before refreshing, so the assertion below sees only what the
        // refresh leaves behind.
        val viewModel = downloads.getDownloadsViewModel()
        waitFor("no downloads") { viewModel.stateLiveData.value as? IdleViewState }
        // A refresh (or a progress report) with no list shown leaves the state idle, not null.
        viewModel.refreshDownloads()
        // IdleViewState is compared as a single object, so any other state or null after the
        // refresh fails this check.
        assertEquals(IdleViewState, viewModel.stateLiveData.value)
    }
}
