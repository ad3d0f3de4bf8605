/*
 * Builds a CourseTrackingInfo from a JSON object that holds id, mainCategory, isBasic and
 * purchasedByUser. There is only a companion fromJson, with no writer and no Adapter interface, so
 * callers call it directly on a reader that is already inside the object. An unmatched name ends
 * the loop, and any field not seen stays null.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class CourseFragmentAdapter2 {
    companion object {
        val FIELD_NAMES = listOf("id", "mainCategory", "isBasic", "purchasedByUser")

        fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): CourseTrackingInfo {
            var _v0: String? = null
            var _v1: CourseTrackingInfo.MainCategory? = null
            var _v2: Boolean? = null
            var _v3: Boolean? = null
            loop@while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _v1 = MainCategoryAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    2 -> _v2 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _v3 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Arguments are passed by position in FIELD_NAMES order, so they depend on
            // CourseTrackingInfo declaring its constructor parameters in that same order.
            return CourseTrackingInfo(_v0, _v1, _v2, _v3)
        }
    }
}
