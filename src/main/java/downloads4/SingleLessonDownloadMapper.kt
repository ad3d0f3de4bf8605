/*
 * Converts the one record found by id into a LessonDownload via RealmLessonMapper;
 * observeVideoDownloadById uses it, and other input types throw ClassCastException.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm

class SingleLessonDownloadMapper<T, R> : Function<Any?, Any?> {
    override fun apply(lesson: Any?): Any {
        return RealmLessonMapper.mapper.invoke(lesson as LessonDownloadRealm) as LessonDownload
    }

    companion object {
        val instance = SingleLessonDownloadMapper<Any?, Any?>()
    }
}
