package app.deeplink

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.courses.downloads.CourseDownloadsViewModel
import app.lesson.download.DownloadState
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Publishes [state] to the download states' observers: at once on the main thread, else posted to
 * it.
 */
fun MutableLiveData<DownloadState>.emit(state: DownloadState) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = state else postValue(state)
}

/** Removes the downloaded lesson [download] from the device; the outcome arrives on the download states. */
fun CourseDownloadsViewModel.deleteDownload(download: LessonDownload) =
    removeLesson(download.lessonId, download.courseId, download.categoryId, download.isBasic == true, null)
