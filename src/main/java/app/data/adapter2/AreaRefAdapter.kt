package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads one element of a course's areas list and keeps only its id. A missing id gives
 * Area2(null).
 */
object AreaRefAdapter : a_2<Area2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")

    override fun a(reader: d_2, customScalarAdapters: y_2): Area2 {

        var id: String? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    return Area2(id)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Area2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }

}
