/*
 * Maps the first stored record of a list to a LessonDownload; first() throws
 * NoSuchElementException when the list is empty, which fails the stream.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

class FirstLessonDownloadMapper<T, R> : Function<Any?, Any?> {
    override fun apply(downloads: Any?): Any {
        return RealmLessonMapper.mapper.invoke(
            (downloads as List<*>).first()
        ) as LessonDownload
    }

    companion object {
        val instance = FirstLessonDownloadMapper<Any?, Any?>()
    }
}
