/*
 * Converts a cover object holding an imgproxyUrl list of strings into Cover and back;
 * CourseAdapter uses it for a project's "cover" key.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import app.data.adapter2.Project.Cover

object ImgproxyUrlAdapter : Adapter<Cover> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cover {

        var imgproxyUrl: List<String>? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // The list itself may be null, but each element must be a string, and a null
                // element makes StringAdapter fail; `["a","b"]` gives a two-item list.
                0 -> imgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return Cover(imgproxyUrl)
                }
            }
        }

    }

    /**
     * Writes JSON null when imgproxyUrl is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cover) {
        writer.name("imgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }

}
