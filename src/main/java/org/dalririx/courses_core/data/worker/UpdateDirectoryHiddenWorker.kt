package org.dalririx.courses_core.data.worker

import io.reactivex.rxjava3.core.Single
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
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
            val result = directoryRepository.getCourseFilters().flatMap { listIdsHiddenCourses ->
                val cachedCourse = courseRepository.fetchCachedCourse()
                cachedCourse.andThen(courseRepository.saveCourses(listIdsHiddenCourses))
            }.blockingGet()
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
