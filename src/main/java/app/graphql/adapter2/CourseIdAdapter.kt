/*
 * Converts the purchased-course mainCategory object, which carries only an id, to and from JSON.
 * CourseAdapter2 calls it through obj(false) for its mainCategory field.
 */
package app.graphql.adapter2

import app.courses4.GetPurchasedCoursesByUserIdQuery.MainCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CourseIdAdapter : Adapter<MainCategory> {
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCategory {
        // id stays null when the key is missing or its value is JSON null. Keys other than id are
        // not stored.
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MainCategory(id = id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCategory) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
