/*
 * Builds a CoursesProjectsTrackingInfo from the current JSON object. The reader's name index picks
 * which field is read, and MainCategoryAdapter decodes the nested category object.
 */
package courses.graphql

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object CoursesProjectsTrackingInfoAdapter {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesProjectsTrackingInfo {
        var _id: String? = null
        var _mainCategory: CoursesProjectsTrackingInfo.MainCategory? = null
        var _isBasic: Boolean? = null
        // Each pass matches the next key against RESPONSE_NAMES. Any result outside 0..2 ends the
        // loop, so fields missing from the JSON stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    // obj(false) reads the category object without buffering it, and nullable()
                    // lets a JSON null become a null category.
                    _mainCategory = MainCategoryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    _isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        return CoursesProjectsTrackingInfo(
            id = _id,
            mainCategory = _mainCategory,
            isBasic = _isBasic
        )
    }

    /**
     * The order of these names is fixed by the when branches above: "id" must be index 0,
     * "mainCategory" index 1 and "isBasic" index 2. Reordering the list without reordering the
     * branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "mainCategory", "isBasic")
}
