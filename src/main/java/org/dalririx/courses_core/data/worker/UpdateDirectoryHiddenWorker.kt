package org.dalririx.courses_core.data.worker

import Da.b_2
import Da.j
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import cd.d_2
import directory.DirectoryRepository
import directory.HiddenCourseRepository
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Worker responsible for updating the hidden directory courses.
 *
 * This worker fetches the ids of the hidden courses from the directory repository and saves them
 * through the course repository.
 *
 */
class UpdateDirectoryHiddenWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : Worker(appContext, workerParameters), KoinComponent {

    private val directoryRepository by inject<DirectoryRepository>()
    private val courseRepository by inject<HiddenCourseRepository>()
    private val logger by inject<Logger>()

    /**
     * Any Exception in the fetch or save returns Retry, never Failure.
     */
    override fun doWork(): Result {
        return try {
            val result = d_2.b(
                j(directoryRepository.getCourseFilters()) { listIdsHiddenCourses ->
                    val cachedCourse = courseRepository.fetchCachedCourse()
                    b_2(courseRepository.saveCourses(listIdsHiddenCourses), cachedCourse)
                }
            ).c()
            // The result is logged only after the chain completes.
            logger.logDebug(message = "Worker finished successfully with result: $result")
            Result.Success() // Returning SUCCESS
        } catch (e: Exception) {
            logger.logDebug(message = "Worker failed, retrying: $e")
            Result.Retry()
        }
    }


    companion object
}
