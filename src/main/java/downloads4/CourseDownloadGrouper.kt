/*
 * Serves as an RxJava map function that turns stored lesson download records into one
 * CourseDownload per course, each holding its lessons converted by RealmLessonMapper.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm

class CourseDownloadGrouper<T, R> : Function<Any?, Any?> {
    // Drops entries without a lesson or course id, then groups the lessons by course.
    override fun apply(list: Any?): Any {
        val list2 = list as List<*>
        val filtered = mutableListOf<Any?>()
        for (item in list2) {
            val lessonDownloadRealm = item as LessonDownloadRealm
            // Both ids must be positive; a lessonId of 0 or a courseId of -1 drops the record.
            if (lessonDownloadRealm.lessonId > 0 && lessonDownloadRealm.courseId > 0) {
                filtered.add(item)
            }
        }
        // A linked map keeps courses in first-seen order: courseIds 7, 3, 7 give group 7 with [a,
        // c], then group 3 with [b].
        val grouped = linkedMapOf<Int, MutableList<Any?>>()
        for (item in filtered) {
            val lessonDownloadRealm2 = item as LessonDownloadRealm
            val key = lessonDownloadRealm2.courseId
            val group = grouped.getOrPut(key) { mutableListOf() }
            group.add(item)
        }
        val result = mutableListOf<Any?>()
        for ((courseId, lessons) in grouped) {
            val lessonDownloads = lessons.map { RealmLessonMapper.mapper.invoke(it) }
            result.add(CourseDownload(courseId, lessonDownloads))
        }
        return result
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance = CourseDownloadGrouper<Any?, Any?>()
    }
}
