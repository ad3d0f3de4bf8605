package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Maps a course object onto Course2, with one nested main category and a list of areas.
 */
object CategoryAdapter : a_2<Course2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "title", "mainCategory", "areas")

    override fun a(reader: d_2, customScalarAdapters: y_2): Course2 {

        var id: String? = null
        var title: String? = null
        var mainCategory: MainCategory? = null
        var areas: List<Area2>? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> title = c_2.e.a(reader, customScalarAdapters)
                // mainCategory is a single nested object read by CategoryRefAdapter. areas is a
                // list whose elements are read by AreaRefAdapter.
                2 -> mainCategory = c_2.a(c_2.b(CategoryRefAdapter, false)).a(reader, customScalarAdapters)
                3 -> areas = F1.d_2.g(c_2.b(AreaRefAdapter, false), reader, customScalarAdapters)
                else -> {
                    return Course2(id, title, mainCategory, areas)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Course2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, value.title)
        writer.V0("mainCategory")
        c_2.a(c_2.b(CategoryRefAdapter, false)).b(writer, customScalarAdapters, value.mainCategory)
        writer.V0("areas")
        // Writes areas as a list of AreaRefAdapter objects under the same key the reader matches.
        I7.a_2.d(c_2.b(AreaRefAdapter, false)).b(writer, customScalarAdapters, value.areas)
    }

}
