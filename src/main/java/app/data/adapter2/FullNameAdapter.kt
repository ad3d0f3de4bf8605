package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Maps the single key fullNameOrPermalink onto Teacher2. The local is named fullName, but the key
 * and the property keep the longer name.
 */
object FullNameAdapter : a_2<Teacher2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("fullNameOrPermalink")


    override fun a(reader: d_2, customScalarAdapters: y_2): Teacher2 {

        var fullName: String? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> fullName = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    // Yields Teacher2(null) when the key is absent.
                    return Teacher2(fullName)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Teacher2) {
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
    }

}
