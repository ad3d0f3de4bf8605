/*
 * Maps a main category object holding only an id to MainCategory and back, for CategoryAdapter's
 * "mainCategory" key; without an obj() wrapper it neither opens nor closes the JSON object itself.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.Project.MainCategory

object CategoryRefAdapter : Adapter<MainCategory> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id")


    /**
     * selectName passes over keys not listed in fieldNames, so extra server fields do not break
     * parsing; the result is built once the object has no more keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCategory {

        var id: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return MainCategory(id)
                }
            }
        }

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCategory) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
