package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Handles an object that carries only an id. An input without the key yields IdOnly(null).
 */
object IdOnlyAdapter : a_2<IdOnly> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")

    override fun a(reader: d_2, customScalarAdapters: y_2): IdOnly {

        var id: String? = null

        while (true) {
            // Index 0 is "id", and any other result ends the object.
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    return IdOnly(id)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: IdOnly) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }

}
