package app.sync

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import app.course.mapper3.WorkManagerHelper
import org.dalririx.sync.workers.DataSyncWorker
import java.util.concurrent.TimeUnit

/**
 * Syncs the playback progress the players report (of a downloaded lesson, of the course player or
 * of a cast receiver) with the backend in the background: each point is queued as a
 * [DataSyncWorker], which posts it once the device is connected. A newer point of the same video
 * replaces one still waiting.
 */
class SyncData(private val workManager: WorkManagerHelper) {

    /** A progress point: [first] minutes and [second] seconds played of video [third]. */
    data class SyncProgress(val first: Int, val second: Int, val third: Int)

    fun sync(syncProgress: SyncProgress) {
        val input = workDataOf(
            "DATA_SYNC_VIDEO_ID" to syncProgress.third,
            "DATA_SYNC_PROGRESS" to syncProgress.first * 60 + syncProgress.second,
            "DATA_SYNC_TIMESTAMP" to TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
        )
        val request = OneTimeWorkRequest.Builder(DataSyncWorker::class.java)
            .setInputData(input)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("DataSyncWorker")
            .build()
        workManager.enqueue(request, "DataSyncWorker-${syncProgress.third}")
    }
}
