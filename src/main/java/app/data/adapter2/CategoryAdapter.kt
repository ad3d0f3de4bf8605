/*
 * Reads and writes the course object of a project. id and title are read directly, mainCategory
 * goes through CategoryRefAdapter and areas goes through AreaRefAdapter. CourseAdapter calls it
 * for its "course" key, and the obj(false) wrappers there and here add the object braces that the
 * nested adapters leave out.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.Project.Course as Course2
import app.data.adapter2.Project.MainCategory
import app.data.adapter2.Project.Area as Area2

object CategoryAdapter : Adapter<Course2> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "title", "mainCategory", "areas")

    /**
     * Fields may arrive in any order, and any missing one stays null; the loop exits only when
     * selectName returns -1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course2 {

        var id: String? = null
        var title: String? = null
        var mainCategory: MainCategory? = null
        var areas: List<Area2?>? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> mainCategory = CategoryRefAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // The outer nullable() allows `"areas": null`, and the inner one allows null
                // entries, so `[{"id":"a"}, null]` becomes a two-element list holding Area2("a")
                // and null.
                3 -> areas = AreaRefAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Arguments are positional, so their order must follow Course2's constructor.
                    return Course2(id, title, mainCategory, areas)
                }
            }
        }

    }

    /**
     * Writes names in fieldNames order; the enclosing braces come from the obj() wrapper at the
     * call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("mainCategory")
        CategoryRefAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
        writer.name("areas")
        AreaRefAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.areas)
    }

}
