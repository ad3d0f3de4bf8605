package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Only index 0, s100x100, is handled. Any other index ends the loop, and s100x100 stays null if it
 * never appeared.
 */
object ThumbnailAdapter : a_2<AdditionalInfoCourse.Icon2> {
    val RESPONSE_NAMES = listOf("s100x100")

    override fun a(reader: d_2, customScalarAdapters: y_2): AdditionalInfoCourse.Icon2 {
        var s100x100: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> s100x100 = c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.Icon2(
                s100x100 = s100x100
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: AdditionalInfoCourse.Icon2) {
        writer.V0("s100x100")
        c_2.e.b(writer, customScalarAdapters, value.s100x100)
    }
}
