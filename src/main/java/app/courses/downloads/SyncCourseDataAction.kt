/*
 * Wraps one progress sync for a course lesson as a no-argument function that callers can run
 * later.
 */
package app.courses.downloads

import app.sync.SyncData

class SyncCourseDataAction(
    private val viewModel: SelvoLiaViewModel,
    private val courseId: Int,
    private val lessonId: Int,
    private val progress: Int
) : () -> Unit {
    override fun invoke() {
        // Each invoke syncs again, passing courseId, lessonId and progress in that order.
        viewModel.syncData.sync(
            SyncData.SyncProgress(
                courseId,
                lessonId,
                progress
            )
        )
    }
}
