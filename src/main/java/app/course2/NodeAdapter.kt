/*
 * Parses one node of the tracking connection in two passes over the same object. The first pass
 * picks out __typename; then the reader rewinds and CourseFragmentAdapter2 reads the fragment
 * fields into a CourseTrackingInfo. Writing is flat instead, with __typename followed by the
 * fragment's four fields in one object. The rewind only works because
 * CourseTrackingInfoConnectionAdapter wraps this adapter in obj(true), which buffers each node.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<CourseTrackingInfoConnection.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseTrackingInfoConnection.Node {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is matched here. The fragment's keys are passed over in this
                // loop and picked up after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break@loop
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val courseTrackingInfo = CourseFragmentAdapter2.fromJson(reader, customScalarAdapters)
        // typename!! throws if the object had no __typename key.
        return CourseTrackingInfoConnection.Node(
                typename = typename!!,
                courseTrackingInfo = courseTrackingInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseTrackingInfoConnection.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written inline after __typename
        val courseTrackingInfo = value.courseTrackingInfo
        // The write side does not go through CourseFragmentAdapter2, so any field added to
        // CourseTrackingInfo must be written here by hand.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, courseTrackingInfo.id)

        writer.name("mainCategory")
        MainCategoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, courseTrackingInfo.mainCategory)

        writer.name("isBasic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, courseTrackingInfo.isBasic)

        writer.name("purchasedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, courseTrackingInfo.purchasedByUser)
    }
}
