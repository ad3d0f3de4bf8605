package app.download.ui

import app.util.unboxOrZero
import org.dalririx.downloadmanager.data.entities.CourseDownload

class CourseDownloadIdComparator : Comparator<CourseDownload> {
    // Orders courses by their most recent download id, newest first
    override fun compare(p0: CourseDownload, p1: CourseDownload): Int {
        // Lessons with no videoDownloadStack and courses with no lessons both go through
        // unboxOrZero. For example, if p0's highest id is 5 and p1's is 9, the result is
        // 9.compareTo(5), which is positive, so p1 sorts first.
        val idCourse1 = p1.lessonsList.map { it.videoDownloadStack?.downloadId.unboxOrZero() }.maxOrNull().unboxOrZero()
        val idCourse2 = p0.lessonsList.map { it.videoDownloadStack?.downloadId.unboxOrZero() }.maxOrNull().unboxOrZero()

        return idCourse1.compareTo(idCourse2)
    }
}
