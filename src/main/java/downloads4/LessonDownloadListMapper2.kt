/*
 * Converts every record of a list with RealmLessonMapper, in order, into a new list presized to
 * the input; observeCourseDownload uses it.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function

class LessonDownloadListMapper2<T, R> : Function<Any?, Any?> {
    override fun apply(list: Any?): Any {
        val list2 = list as List<*>
        val arrayList = ArrayList<Any?>(
            list2.size
        )
        for (item in list2) {
            arrayList.add(RealmLessonMapper.mapper.invoke(item))
        }
        return arrayList
    }

    companion object {
        val instance = LessonDownloadListMapper2<Any?, Any?>()
    }
}
