package app.course.mapper3

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.work.WorkManagerProvider

/**
 * Enqueues the app's one-off background work (new courses, hidden directory courses) through
 * WorkManager, each request under a unique name that replaces a pending one of the same name.
 */
class WorkManagerHelper(private val provider: WorkManagerProvider) {

    fun enqueue(request: OneTimeWorkRequest, uniqueName: String) {
        WorkManager.getInstance(provider.context).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        /** A one-off request for [worker], with [inputData] as its input and tagged [tag]. */
        fun create(worker: Class<out ListenableWorker>, inputData: Map<String, Any?>, tag: String): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(worker)
                .setInputData(Data.Builder().putAll(inputData).build())
                .addTag(tag)
                .build()
    }
}
