/*
 * A WorkManager worker that reads playback data (video ID, progress, timestamp and platform) from
 * its input data and sends it through the injected PauseRepository's pause call. It waits for that
 * call to finish before returning. Dependencies are injected lazily through Koin. Any Exception
 * ends the work as failed rather than retried.
 */
package org.dalririx.sync.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging2.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import network.pause.PauseRepository
import rx.RxUtils

class DataSyncWorker(appContext: Context, workerParameters: WorkerParameters) :
    Worker(
        appContext,
        workerParameters
    ),
    KoinComponent {

    /**
     * Resolved lazily on first access, which happens inside doWork on the worker thread.
     */
    private val orchestrator: PauseRepository by inject()
    private val logger: Logger2 by inject()

    /**
     * Suppressed because the value from blockingGet is discarded.
     */
    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        try {
            //get data
            val timestamp: Int = inputData.getInt(DATA_SYNC_TIMESTAMP, 0)
            // Missing keys default to 0, so input without a video ID still calls pause with
            // videoId 0. Platform may be null and is only logged.
            val videoId: Int = inputData.getInt(DATA_SYNC_VIDEO_ID, 0)
            val progress: Int = inputData.getInt(DATA_SYNC_PROGRESS, 0)
            val platform: String? = inputData.getString(DATA_SYNC_PLATFORM)

            // blockingGet holds doWork until the call completes, so success is reported only after
            // the pause call has returned.
            RxUtils.applySchedulers(orchestrator.pause(videoId, progress, timestamp))
                .blockingGet()

            logger.v(message = "=> $progress")
            logger.v(message = "=> $timestamp")
            logger.v(message = "=> $videoId")
            logger.v(message = "=> $platform")

            logger.v(message = "=> Post Sync success")
            return Result.success()
        } catch (throwable: Exception) {
            logger.v(message = "=> Post Sync failed: $throwable")
            return Result.failure()
        }
    }

    companion object {

        /**
         * These are the input Data keys that doWork reads.
         */
        private const val DATA_SYNC_TIMESTAMP = "DATA_SYNC_TIMESTAMP"
        private const val DATA_SYNC_VIDEO_ID = "DATA_SYNC_VIDEO_ID"
        private const val DATA_SYNC_PROGRESS = "DATA_SYNC_PROGRESS"
        private const val DATA_SYNC_PLATFORM = "DATA_SYNC_PLATFORM"
    }
}
