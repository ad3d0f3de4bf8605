package app.download

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.core.Completable

interface LessonDownloadRepository {
    fun getDownloadState(): Observable<*>
    fun isDownloading(): Single<Boolean>
    fun isLessonDownloaded(lessonId: Int): Single<Boolean>
    fun getLessonDownload(lessonId: Int): Single<LessonDownload>
    fun getDownloadProgress(lessonId: Int): Single<*>
    fun cancelDownload(lessonId: Int): Single<*>
    fun getDownloadsForCourse(courseId: Int): Single<List<LessonDownload>>

    /** The course's downloaded lessons, under the name the course player's view model calls. */
    fun getCourseDownloads(courseId: Int): Single<List<LessonDownload>> = getDownloadsForCourse(courseId)

    /** The course's downloaded lessons, under the name the downloads screen calls. */
    fun load(courseId: Int): Single<List<LessonDownload>> = getDownloadsForCourse(courseId)

    /**
     * A Single.map result (SingleMap), where the methods around it return a plain Single.
     */
    fun getDownloadStatus(lessonId: Int): Single<*>
    fun enqueueDownload(download: LessonDownload): Single<*>
    /**
     * Takes the lesson id, as the other single-item methods do.
     */
    fun removeDownload(downloadId: Int): Single<*>
    fun clearDownloads(): Single<*>
    fun getDownloadQueue(lessons: List<LessonDownload>): Completable
    fun getAllDownloads(): Single<List<LessonDownload>>


    /**
     * Brings the stored downloads of [lessons] up to date with the course just loaded, through the
     * download queue; emits the lessons once done.
     */
    fun updateLessons(lessons: List<LessonDownload>): Single<List<LessonDownload>> =
        getDownloadQueue(lessons).toSingleDefault(lessons)

    /** The download state of a lesson, under the name the download callbacks ask it by. */
    fun observeDownloadState(lessonId: Int): Single<*> = getDownloadStatus(lessonId)

    /** Every state the download manager reports for the lessons being downloaded. */
    fun observeAllLessonDownloads(): Observable<*> = getDownloadState()

    /** Whether the lesson is already on the device, asked just before it is queued for download (a new lesson has no record yet). */
    fun prepareDownload(lessonId: Int): Single<Boolean> = isLessonDownloaded(lessonId)

    /** Whether the lesson is downloaded, under the name the course's download check asks it by. */
    fun getByLessonId(lessonId: Int): Single<Boolean> = isLessonDownloaded(lessonId)

    /** Stores [download] again with its current state; emits the stored lesson list. */
    fun update(download: LessonDownload): Single<List<LessonDownload>> = updateLessons(listOf(download))

    /** Stores the lessons' downloads again, as updateLessons does, completing once they are stored. */
    fun updateDownloadedLessons(lessons: List<LessonDownload>): Completable = updateLessons(lessons).ignoreElement()

    /** Removes the lesson's download; emits true once it is removed. */
    fun deleteLesson(lessonId: Int): Single<Boolean> = removeDownload(lessonId).map { true }
}
