/*
 * Converts each stored lesson record in a list to its domain form with RealmLessonMapper, keeping
 * order; an empty list gives an empty list.
 */
package downloads4

import app.download.mapper.RealmLessonMapper
import io.reactivex.rxjava3.functions.Function

class LessonDownloadListMapper<T, R> : Function<Any?, Any?> {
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
        val instance = LessonDownloadListMapper<Any?, Any?>()
    }
}
