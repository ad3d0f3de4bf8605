/*
 * Converts a main category, which holds a single nullable id, between JSON and its data class.
 * CoursesProjectsTrackingInfoAdapter uses it to read categories, and the tracking node adapter
 * uses it to write them.
 */
package courses.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object MainCategoryAdapter : Adapter<CoursesProjectsTrackingInfo.MainCategory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesProjectsTrackingInfo.MainCategory {
        var _id: String? = null
        while (true) {
            // Index 0 is "id". Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // If the object had no "id" key, or its value was null, the category is still created with
        // a null id.
        return CoursesProjectsTrackingInfo.MainCategory(
            id = _id
        )
    }

    /**
     * Always writes the "id" key, writing null when the value is absent, so a written category
     * always carries that key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesProjectsTrackingInfo.MainCategory) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * Position 0 must stay "id" to match the when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id")
}
