/*
 * Enqueues background workers through WorkManagerHelper and exposes each enqueued request's UUID
 * as a WorkerIds property. Each read of either property builds and enqueues a new request, then
 * returns that request's id.
 */
package app.course.mapper3

import org.dalririx.courses_core.data.worker.GetNewCoursesWorker
import org.dalririx.courses_core.data.worker.UpdateDirectoryHiddenWorker
import java.util.UUID

class WorkManagerWorkerIds (private val workManager: WorkManagerHelper) :
        WorkerIds {

    override val directoryHiddenWorkId: UUID
        get() {
            // Each getter call creates a fresh request with empty input, so the returned id
            // changes from read to read.
            val builder = WorkManagerHelper.create(UpdateDirectoryHiddenWorker::class.java, emptyMap(), "UpdateDirectoryHiddenWorker")
            workManager.enqueue(builder, "UpdateDirectoryHiddenWorker")
            // The id comes from the request that was just enqueued, so it refers to that specific
            // piece of work.
            return builder.id
        }

    override val newCourses: UUID
        get() {
            val builder = WorkManagerHelper.create(GetNewCoursesWorker::class.java, emptyMap(), "GET_NEW_COURSES_WORKER")
            workManager.enqueue(builder, "GET_NEW_COURSES_WORKER")
            return builder.id
        }

}
