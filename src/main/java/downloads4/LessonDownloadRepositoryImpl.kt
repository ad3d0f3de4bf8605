/*
 * Implements the lesson download repository over a LessonDownloadRealm store: each method runs one
 * store call, then maps its result with a shared stateless function into a boolean, a domain
 * download, a list or per-course groups; the interface's accessors cast those results.
 */
package downloads4

import app.callbacks.MixedCallback
import app.download.mapper.LessonDownloadMapper
import app.search.labels.SearchLabelResolver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import data.ContentRepository
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm

class LessonDownloadRepositoryImpl(
    private val persistenceLessonDownload: ContentRepository<LessonDownloadRealm>,
    private val uriUtils: SearchLabelResolver
) : LessonDownloadRepository {
    /** Finds whether a download's file is still on the device. */
    val uriResolver: SearchLabelResolver get() = uriUtils

    /** Deletes the stored download of a lesson. */
    fun deleteDownload(lessonId: Int): Completable = persistenceLessonDownload.getById(lessonId.toString())

    override fun observeAllLessons(): Single<*> {
        return this.persistenceLessonDownload.clearAll().map(NonEmptyListFilter.instance)
    }

    /**
     * The argument is sent with the lessonId field name, so isLessonDownloaded's lesson id goes
     * here; any record gives true.
     */
    override fun observeLessonsByCourse(courseId: Int): Single<*> {
        return this.persistenceLessonDownload.loadPage(courseId, "lessonId").map(
            NonEmptyDownloadsFilter.instance
        )
    }

    override fun observeLessonDownload(lessonDownload: LessonDownload): Single<*> {
        // The store holds LessonDownloadRealm records, so the lesson is converted before update
        // and converted back after.
        val mapped = LessonDownloadMapper.mapper.invoke(lessonDownload)
        return this.persistenceLessonDownload.update(mapped).map(LessonDownloadRealmMapper.instance)
    }

    override fun observeVideoDownloadById(id: Int): Single<*> {
        return this.persistenceLessonDownload.findName(id.toString()).map(SingleLessonDownloadMapper.instance)
    }

    override fun observeAllCourses(): Single<*> {
        return this.persistenceLessonDownload.clearAll().map(CourseDownloadGrouper.instance)
    }

    override fun observeVideoDownloadStack(downloadId: Int): Single<*> {
        // Emits the first matching record; an empty result fails the Single with
        // NoSuchElementException.
        return this.persistenceLessonDownload.loadPage(downloadId, "videoDownloadStack.downloadId").map(FirstLessonDownloadMapper.instance)
    }

    override fun observeLessonIds(): Single<*> {
        return this.persistenceLessonDownload.clearAll().map(LessonDownloadListMapper.instance)
    }

    override fun observeCourseDownload(courseId: Int): Single<*> {
        // Each loaded batch goes through MixedCallback, whose result is used as the Single of
        // records that LessonDownloadListMapper2 converts.
        return this.persistenceLessonDownload.loadPage(courseId, "courseId").flatMap { MixedCallback(this, 3).apply(it) as Single<List<LessonDownloadRealm>> }.map(LessonDownloadListMapper2.instance)
    }

    override fun observeDownloadState(id: Int): Single<*> {
        // getById gives a Completable; toSingleDefault(true) emits true on completion, and an
        // error passes through as the Single's error.
        return this.persistenceLessonDownload.getById(id.toString()).toSingleDefault(true)
    }
}
