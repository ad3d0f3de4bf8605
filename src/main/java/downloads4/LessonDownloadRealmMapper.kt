/*
 * Maps the record that persistenceLessonDownload.update emits back to a LessonDownload; any input
 * that is not a LessonDownloadRealm throws ClassCastException, which fails the stream.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm

class LessonDownloadRealmMapper<T, R> : Function<Any?, Any?> {
    override fun apply(entity: Any?): Any {
        return RealmLessonMapper.mapper.invoke(entity as LessonDownloadRealm) as LessonDownload
    }

    companion object {
        val instance = LessonDownloadRealmMapper<Any?, Any?>()
    }
}
