package callbacks

import downloads2.LessonDownloadService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Removes the downloaded files of one lesson through the [service]'s repository. */
class DownloadFileRemover(private val service: LessonDownloadService) : Function<Int, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(lessonId: Int): SingleSource<Any> = service.repository.removeDownload(lessonId) as Single<Any>
}
