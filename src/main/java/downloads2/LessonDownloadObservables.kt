/*
 * Builds Rx chains over the lesson download repository, each passed through
 * RxUtils.applySchedulers. The two named methods also hand errorParser to RxUtils.withErrorParser.
 * One chain fans out over downloads, and the others cancel one.
 */
package downloads2

import app.courses.ui.ModeValueMapper
import app.download.LessonDownloadRepository
import apierror.ErrorMapper
import Bq.ObfuscatedBinder
import io.reactivex.rxjava3.core.Observable
import rxutils.RxUtils
import io.reactivex.rxjava3.core.Single
import rx.toResult

class LessonDownloadObservables(
    val lessonDownloadRepository: LessonDownloadRepository,
    val errorParser: ErrorMapper
) {
    fun observeLessonDownload(lessonId: Int) = run {
        val downloads = lessonDownloadRepository
            .getDownloadsForCourse(lessonId)
            .toObservable()
        RxUtils.withErrorParser(
            RxUtils.applySchedulers(
                downloads.flatMapIterable(IterableMapper)
                    .flatMap { ObfuscatedBinder(this, 21).apply(it) as Observable<Boolean> }
                    .toList()
                    .map(NonEmptyListMapper)
            ),
            errorParser
        )
    }

    /**
     * Cancels the download for courseId and maps the emitted value through a ModeValueMapper built
     * from courseId and 1.
     */
    fun observeCourseDownloads(courseId: Int) = run {
        RxUtils.withErrorParser(
            RxUtils.applySchedulers(
                lessonDownloadRepository
                    .cancelDownload(courseId)
                    .map(ModeValueMapper(courseId, 1))
            ),
            errorParser
        )
    }

    /**
     * Removes the lesson's download (a running one is cancelled) and gives, as a result, the lesson id with the number
     * of downloads removed.
     */
    operator fun invoke(lessonId: Int): Single<app.content3.Result<Pair<Int, Int>>> =
        RxUtils.applySchedulers(lessonDownloadRepository.cancelDownload(lessonId).map { lessonId to 1 }).toResult()
}
