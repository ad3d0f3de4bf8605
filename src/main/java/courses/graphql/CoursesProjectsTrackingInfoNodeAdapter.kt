/*
 * Converts one connection node to and from JSON. Reading is done in two passes over the same
 * buffered object: the first pass picks out __typename, then after a rewind
 * CoursesProjectsTrackingInfoAdapter reads the fragment fields. Writing flattens the fragment's
 * fields into the node's own object, next to __typename.
 */
package courses.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object CoursesProjectsTrackingInfoNodeAdapter : Adapter<CoursesProjectsTrackingInfoConnection.Node> {
    /**
     * The reader must support rewind, which is why the connection adapter wraps this adapter in
     * obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesProjectsTrackingInfoConnection.Node {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only "__typename" is looked for here. The loop stops at the first result that is
                // not 0.
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment is read from the start of the same object
        reader.rewind()
        // This second pass starts again at the object's beginning, so the fragment's fields are
        // found no matter where __typename appeared.
        val _coursesProjectsTrackingInfo = CoursesProjectsTrackingInfoAdapter.fromJson(reader, customScalarAdapters)
        // The !! throws if the object had no "__typename", because Node requires a non-null
        // String.
        return CoursesProjectsTrackingInfoConnection.Node(
            __typename = _typename!!,
            coursesProjectsTrackingInfo = _coursesProjectsTrackingInfo
        )
    }

    /**
     * Writes __typename, then id, mainCategory and isBasic as siblings in the same object. This is
     * the same flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesProjectsTrackingInfoConnection.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CoursesProjectsTrackingInfoAdapter.RESPONSE_NAMES
        val coursesProjectsTrackingInfo = value.coursesProjectsTrackingInfo
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, coursesProjectsTrackingInfo.id)
        writer.name("mainCategory")
        MainCategoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, coursesProjectsTrackingInfo.mainCategory)
        writer.name("isBasic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, coursesProjectsTrackingInfo.isBasic)
    }

    /**
     * Only index 0 is used by fromJson. Fragment keys are left for the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
