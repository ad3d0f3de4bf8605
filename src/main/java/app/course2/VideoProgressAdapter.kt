/*
 * Builds a VideoProgress from the fields of a JSON object, using NullableDoubleAdapter for
 * percentProgress and NullableIntAdapter for progress and trackedAt. It is read-only and called
 * directly through the companion. The loop matches each field by its FIELD_NAMES index and stops
 * on any other selectName result, so fields it never saw stay null.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader

class VideoProgressAdapter {
    companion object {
        val FIELD_NAMES = listOf("id", "percentProgress", "progress", "trackedAt")

        fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): VideoProgress {
            var _v0: String? = null
            var _v1: Double? = null
            var _v2: Int? = null
            var _v3: Int? = null
            loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _v1 = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // progress and trackedAt both go through NullableIntAdapter, so they are read
                    // as whole-number Ints rather than Doubles.
                    2 -> _v2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _v3 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return VideoProgress(
                id = _v0, percentProgress = _v1, progress = _v2, trackedAt = _v3
            )
        }
    }
}
