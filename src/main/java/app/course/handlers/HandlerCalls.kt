package app.course.handlers

import app.download.LessonDownloadRepository
import download.CourseDownloadManager
import io.reactivex.rxjava3.core.Single
import org.dalririx.downloadmanager.data.entities.LessonDownload
import session.auth.SessionManager

// Calls of this package's handlers under the names they make them by.

/** The download manager's store of lesson downloads. */
internal val CourseDownloadManager.lessonDownloadRepository get() = cacheDataSource

/** The signed-in user's access token; empty when signed out. */
internal fun SessionManager.userToken(): String = getAccessToken()

/** Stores [download] (queues it) and emits it once stored. */
internal fun LessonDownloadRepository.updateLessonDownload(download: LessonDownload): Single<LessonDownload> =
    enqueueDownload(download).map { download }

/** Stores [download] in the stored lesson downloads and emits it once stored. */
internal fun downloads4.LessonDownloadRepository.updateLessonDownload(download: LessonDownload): Single<LessonDownload> =
    saveLesson(download)

/** Adds [download], not yet stored, to the stored downloads (queues it) and emits it once stored. */
internal fun LessonDownloadRepository.insertLessonDownload(download: LessonDownload): Single<LessonDownload> =
    updateLessonDownload(download)
