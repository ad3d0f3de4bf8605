package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Reads a main category by id only, for CategoryAdapter's mainCategory field. A missing id gives
 * MainCategory(null).
 */
object CategoryRefAdapter : a_2<MainCategory> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")


    override fun a(reader: d_2, customScalarAdapters: y_2): MainCategory {

        var id: String? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    return MainCategory(id)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: MainCategory) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
    }

}
