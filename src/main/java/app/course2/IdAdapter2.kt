package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Forum carries only an id. An object without "id" yields Forum(id = null) rather than failing.
 */
object IdAdapter2 : a_2<AdditionalInfoCourse.Forum> {
    val RESPONSE_NAMES = listOf("id")

    override fun a(reader: d_2, customScalarAdapters: y_2): AdditionalInfoCourse.Forum {
        var id: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.Forum(
                id = id
        )
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: AdditionalInfoCourse.Forum) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }
}
