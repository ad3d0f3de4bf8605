/*
 * Builds one Completable from a lesson download record, with one step for each stored video,
 * subtitle and audio stack entry, each matched by that entry's downloadId.
 */
package app.functions

import app.persistence.sync.LessonDownloadStore
import app.support.observeWithFlag
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.AudioDownloadStackRealm
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm
import org.dalririx.persistence.persistence.entities.VideoDownloadStackRealm
import org.dalririx.persistence.persistence.entities.VttDownloadStackRealm

/**
 * Step of [LessonDownloadStore] removing a downloaded lesson ([kind] 20): the stored entries of its
 * video, subtitle and audio downloads go first, one after another; the lesson itself follows.
 */
class LessonDownloadCompletableFunction(
    private val store: LessonDownloadStore,
    private val kind: Int,
) : Function<LessonDownloadRealm, Completable> {

    override fun apply(download: LessonDownloadRealm): Completable {
        // Steps are added video first, then subtitles, then audio, and concat runs them in that
        // order.
        val removals = mutableListOf<Completable>()
        download.videoDownloadStack?.let { stack ->
            removals += VideoDownloadStackRealm().observeWithFlag({ equalTo("downloadId", stack.downloadId) }, false)
        }
        // A null list adds no steps, and neither does an empty one.
        download.vttStackList?.forEach { stack ->
            removals += VttDownloadStackRealm().observeWithFlag({ equalTo("downloadId", stack.downloadId) }, false)
        }
        download.audioStackList?.forEach { stack ->
            removals += AudioDownloadStackRealm().observeWithFlag({ equalTo("downloadId", stack.downloadId) }, false)
        }
        // concat starts each step only after the previous one completes, and an error stops the
        // rest; with no stacks the list is empty and the result completes at once.
        return Completable.concat(removals)
    }
}
