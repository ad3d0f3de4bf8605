package app.downloads.usecase

import app.callbacks.Post2
import app.content3.Result
import app.download.lessons.LessonDownloadStorage
import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.CourseDownload
import rx.applySchedulers
import rx.toResult

/**
 * The downloaded courses, each with its downloaded lessons, paired with the megabytes they take in
 * all: what the downloads tab lists.
 */
class GetDownloadUseCase(private val storage: LessonDownloadStorage) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): Single<Result<Pair<Int, List<CourseDownload>>>> =
        (storage.observeAllCourses() as Single<Any>)
            .map(Post2(this, 18))
            .map { it as Pair<Int, List<CourseDownload>> }
            .toResult()
            .applySchedulers()
}
