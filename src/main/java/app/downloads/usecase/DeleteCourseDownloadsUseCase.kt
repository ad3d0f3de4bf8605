package app.downloads.usecase

import app.download.LessonDownloadRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Deletes every downloaded lesson of one course from the [repository]. */
class DeleteCourseDownloadsUseCase(private val repository: LessonDownloadRepository) {

    /** Removes the lessons of course [courseId] one after another; gives the course id when done. */
    fun execute(courseId: Int): Single<Any> = repository.getDownloadsForCourse(courseId)
        .flatMapCompletable { downloads ->
            Completable.concat(downloads.map { download -> repository.removeDownload(download.lessonId).ignoreElement() })
        }
        .toSingleDefault<Any>(courseId)
}
