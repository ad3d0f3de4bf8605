package Bq

import common.Outcome
import org.dalririx.downloadmanager.data.entities.LessonDownload
import ra.o_2
import ua.i_2

class LessonDownloadMapper<T, R>(
    val source: Outcome<LessonDownload>
) : i_2<Any?, Any?> {

    /**
     * The input is ignored; this always wraps the source passed at construction.
     */
    override fun apply(input: Any?): Any? {
        input as Outcome<*>
        return o_2.e(source)
    }
}
