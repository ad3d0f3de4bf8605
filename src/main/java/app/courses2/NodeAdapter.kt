/*
 * Reads a node object in two passes over the same JSON: first its __typename, then, after
 * rewinding, the course access fields through CoursesAccessInfoParser. Rewinding works because the
 * connection parser wraps this adapter with obj(true), which buffers the object. Writing emits the
 * type name and then the three access fields inline.
 */
package app.courses2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter : Adapter<CoursesAccessInfoConnection.Node> {
    private val TYPENAME_FIELD = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesAccessInfoConnection.Node {
        var __typename: String? = null
        while (true) {
            // In this pass, fields other than __typename are skipped. If __typename never appears,
            // the !! below throws.
            when (reader.selectName(TYPENAME_FIELD)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Returns to the object's start so that the fields skipped above can be read.
        reader.rewind()
        val coursesAccessInfo = CoursesAccessInfoParser.fromJson(reader, customScalarAdapters)
        return CoursesAccessInfoConnection.Node(
            __typename = __typename!!,
            coursesAccessInfo = coursesAccessInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesAccessInfoConnection.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // These are the same names CoursesAccessInfoParser.toJson writes, so the output can be
        // read back by fromJson.
        val coursesAccessInfo = value.coursesAccessInfo
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, coursesAccessInfo.id)
        writer.name("userAccess")
        val booleanAdapter = NullableBooleanAdapter
        booleanAdapter.toJson(writer, customScalarAdapters, coursesAccessInfo.userAccess)
        writer.name("purchasedByUser")
        booleanAdapter.toJson(writer, customScalarAdapters, coursesAccessInfo.purchasedByUser)
    }
}
