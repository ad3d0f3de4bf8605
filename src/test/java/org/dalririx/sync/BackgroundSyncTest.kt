package org.dalririx.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.course.mapper.CourseListRepository
import app.course.mapper3.CourseRepository
import app.sync.SyncData
import io.reactivex.rxjava3.core.Single
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.splash.presentation.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Job 4: WorkManager runs the app's background work. The start (the splash screen) queues the download of the courses
 * of the last 60 days, stored as new less the ones hidden from the directory; the progress a player reports while
 * offline waits in the queue and is posted to the backend stand-in once the device is online.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    private val app = RuntimeEnvironment.getApplication()
    private val work = WorkManager.getInstance(app)

    private fun workOf(name: String): WorkInfo = waitFor("work $name") { work.getWorkInfosForUniqueWork(name).get().firstOrNull() }

    private fun finished(name: String): WorkInfo.State = waitFor("work $name done") { workOf(name).state.takeIf { it.isFinished } }

    private fun <T> read(what: String, source: Single<*>): T {
        var result: Any? = null
        source.subscribe({ result = it }, { result = it })
        @Suppress("UNCHECKED_CAST")
        return waitFor(what) { result } as T
    }

    /** The device's network comes or goes, as the system tells the app's (and WorkManager's) network callbacks. */
    private fun connected(isConnected: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val state = if (isConnected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (isConnected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (isConnected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    @Test
    fun progressTheBackendRefusesFailsItsWork() {
        // Signed out (as after a sign-out while a point waited), the backend refuses the progress: the work fails.
        connected(true)
        get<SyncData>(SyncData::class.java).sync(SyncData.SyncProgress(0, 42, 107))
        assertEquals(WorkInfo.State.FAILED, finished("DataSyncWorker-107"))
    }

    @Test
    fun newCoursesWithoutATeacherOrItsAvatarAreStored() {
        // The courses file may give a course's teacher no avatar, or a course no teacher: both courses are stored.
        val courses = NewCourses(listOf(NewCourse(id = 901, teacher = mapOf("id" to "51", "fullNameOrPermalink" to "Ana Ruiz")), NewCourse(id = 902)))
        assertEquals(true, read<Any>("the stored courses", get<CourseRepository>(CourseRepository::class.java).saveNewCourses(courses)))
    }

    @Test
    fun startQueuesNewCoursesAndOfflineProgressIsPostedOnceOnline() {
        signIn("dan@example.com", "dan-pass-1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the home screen") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(WorkInfo.State.SUCCEEDED, finished("GET_NEW_COURSES_WORKER"))
        assertEquals(WorkInfo.State.SUCCEEDED, finished("UpdateDirectoryHiddenWorker"))
        val fresh = read<CoursesPaginatedResponse>("the new courses", get<CourseRepository>(CourseRepository::class.java).fetchNewCourses())
        assertEquals(listOf(1, 2, 3, 7, 9), fresh.courses.map { it.id }.sorted())

        // Offline, a player reports 42 s played of video 107 (lesson 1006 of course 2) to the app's progress sync, as the
        // downloaded lesson's player does (SyncLessonProgressAction); that player's own call is left out here, since its
        // next step, the local progress, fails on a course the device's cache holds without content.
        connected(false)
        get<SyncData>(SyncData::class.java).sync(SyncData.SyncProgress(0, 42, 107))
        workOf("DataSyncWorker-107")
        Thread.sleep(2000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("while offline", WorkInfo.State.ENQUEUED, workOf("DataSyncWorker-107").state)

        connected(true)
        assertEquals(WorkInfo.State.SUCCEEDED, finished("DataSyncWorker-107"))
        waitFor("lesson 1006 as course 2's last lesson") {
            read<MostRecentViewedVideo>("course 2's last lesson", get<CourseListRepository>(CourseListRepository::class.java).getCourseCategories(2))
                .lessonId.takeIf { it == 1006 }
        }
    }
}
