package app.download

import Ca.C_2
import Da.h_2
import Da.j
import org.dalririx.downloadmanager.data.entities.LessonDownload
import ra.o_2
import za.f_2

interface LessonDownloadRepository {
    fun getDownloadState(): C_2
    fun isDownloading(): o_2<Boolean>
    fun isLessonDownloaded(lessonId: Int): o_2<Boolean>
    fun getLessonDownload(lessonId: Int): o_2<LessonDownload>
    fun getDownloadProgress(lessonId: Int): h_2
    fun cancelDownload(lessonId: Int): j
    fun getDownloadsForCourse(courseId: Int): o_2<List<LessonDownload>>

    /**
     * Fully qualified because ra.o_2 is also imported and has the same simple name, o_2.
     */
    fun getDownloadStatus(lessonId: Int): Da.o_2
    fun enqueueDownload(download: LessonDownload): j
    /**
     * Takes a download id, while the other single-item methods take a lesson id.
     */
    fun removeDownload(downloadId: Int): j
    fun clearDownloads(): j
    fun getDownloadQueue(ids: List<Int>): f_2
    fun getAllDownloads(): o_2<List<LessonDownload>>

}
