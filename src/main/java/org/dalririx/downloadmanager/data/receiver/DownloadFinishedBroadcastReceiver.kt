/*
 * Handles a DownloadManager broadcast by finding which stored lesson owns the download id it
 * carries, then requesting that lesson's download progress. The id is matched against each
 * lesson's video, audio and subtitle downloads, and the first matching lesson wins; an id with no
 * match completes with no further work. The chain runs on an IO scheduler, and its Disposable is
 * kept in subscription.
 */
package org.dalririx.downloadmanager.data.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.tracking6.Injector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.download.LessonDownloadRepository

class DownloadFinishedBroadcastReceiver : BroadcastReceiver() {

    private val repository = Injector.inject(LessonDownloadRepository::class.java)
    var subscription: Disposable? = null

    companion object {
        const val unsetValue = 0
    }

    override
    fun onReceive(context: Context?, intent: Intent?) {
        // A null intent skips all work, while a missing extra yields -1, which is still searched
        // for; inside apply, this is the id.
        intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)?.apply {
            repository.value.getAllDownloads()
                    .flatMapCompletable { lessonDownloads ->
                        // Find the lesson owning the finished download (video, audio or subtitle)
                        val lessonId = lessonDownloads
                                .firstOrNull { it.videoDownloadStack?.downloadId == this ||
                                        it.audioStackList.any { it.downloadId == this } ||
                                        it.vttStackList.any { it.downloadId == this } }
                                ?.lessonId ?: return@flatMapCompletable Completable.complete()
                        // Only completion of the progress query matters here, so its value is
                        // discarded.
                        repository.value.getDownloadProgress(lessonId).ignoreElement()
                    }
                    .doOnError { subscription?.dispose() }
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe()
                    .let {
                        subscription = it
                    }
        }
    }
}
