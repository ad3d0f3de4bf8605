package functions

import downloads2.LessonDownloadDeps
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * A step of a lesson's download, chosen by kind: 5 (and any other) hands [download] to the download queue and
 * gives it back once queued.
 */
class DownloadFunctions(
    private val deps: LessonDownloadDeps,
    private val kind: Int,
    private val download: LessonDownload
) : Function<Any?, Single<LessonDownload>> {
    override fun apply(prepared: Any?): Single<LessonDownload> = when (kind) {
        else -> deps.repository.enqueueDownload(download).map { download }
    }
}
