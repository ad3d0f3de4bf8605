/*
 * Background WorkManager job that fetches new courses from the injected repository and passes them
 * to markCourseNew, blocking its worker thread until that chain ends. Success is reported only
 * when the chain finishes without error, and an exception asks WorkManager to retry later.
 */
package org.dalririx.courses_core.data.worker

import io.reactivex.rxjava3.core.Single
import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import courses.CourseRepository
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetNewCoursesWorker(appContext: Context, workerParameters: WorkerParameters) :
    Worker(appContext, workerParameters), KoinComponent {

    private val repository by inject<CourseRepository>()
    private val logger by inject<Logger>()

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        return try {
            // Marks the downloaded courses as new and blocks until it is done
            repository.getNewCourses().flatMap(
                repository::markCourseNew
            ).blockingGet()
            logger.logDebug(message = "=> GetNewCoursesWorker success")
            Result.Success() // Returning SUCCESS
        } catch (e: Exception) {
            logger.logDebug(message = "=> GetNewCoursesWorker failed: $e")
            return Result.Retry()
        }
    }

    companion object
}
