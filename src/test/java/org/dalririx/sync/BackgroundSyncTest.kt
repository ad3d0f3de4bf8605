package org.dalririx.sync

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.course.mapper.CourseListRepository
import app.course.mapper3.CourseRepository
import app.course.mapper3.WorkerIds
import io.reactivex.rxjava3.core.Single
import org.dalririx.Screens.signIn
import org.dalririx.Screens.waitFor
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.sync.workers.DataSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/**
 * Job 4: WorkManager runs the app's background work: a watched lesson's progress goes to the backend stand-in, and
 * the courses of the last 60 days are stored as new, less the ones hidden from the directory.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun finished(id: UUID): WorkInfo.State =
        waitFor("work $id") { WorkManager.getInstance(app).getWorkInfoById(id).get()?.state?.takeIf { it.isFinished } }

    private fun <T> read(what: String, source: Single<*>): T {
        var result: Any? = null
        source.subscribe({ result = it }, { result = it })
        @Suppress("UNCHECKED_CAST")
        return waitFor(what) { result } as T
    }

    @Test
    fun workersSyncProgressAndNewCourses() {
        // The host's part (HostApplication's to do): Android names an application's default process after its package.
        app.applicationInfo.processName = app.packageName
        signIn("dan@example.com", "dan-pass-1")
        val sync = OneTimeWorkRequest.Builder(DataSyncWorker::class.java)
            .setInputData(workDataOf("DATA_SYNC_VIDEO_ID" to 102, "DATA_SYNC_PROGRESS" to 42, "DATA_SYNC_TIMESTAMP" to 1_700_000_000))
            .build()
        WorkManager.getInstance(app).enqueue(sync)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(sync.id))
        val workers = get<WorkerIds>(WorkerIds::class.java)
        assertEquals(WorkInfo.State.SUCCEEDED, finished(workers.newCourses))
        assertEquals(WorkInfo.State.SUCCEEDED, finished(workers.directoryHiddenWorkId))

        val seen = read<MostRecentViewedVideo>("course 1's last lesson", get<CourseListRepository>(CourseListRepository::class.java).getCourseCategories(1))
        assertEquals(1002, seen.lessonId)
        val fresh = read<CoursesPaginatedResponse>("the new courses", get<CourseRepository>(CourseRepository::class.java).fetchNewCourses())
        assertEquals(listOf(1, 2, 3, 7, 9), fresh.courses.map { it.id }.sorted())
    }
}
