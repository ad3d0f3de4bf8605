/*
 * Reads one Node as a __typename plus two fragments taken from the same JSON object: basicCourse
 * through CourseAdapter5 and courseContentFragment through CourseAdapter4.read. Each fragment pass
 * starts with rewind, so the reader must support rewinding, for example a buffered reader from
 * obj(true). Writing emits __typename, then the basicCourse fields through CourseAdapter5, then
 * the content fragment's fields inline, all into one object.
 */
package app.graphql.adapter2

import app.course2.CourseAdapter4
import app.course2.CourseAdapter5
import app.course2.CourseSectionAdapter2
import app.course2.IdOnlyAdapter2
import app.courses4.GetNoSelvoLiaInfoQuery.Node
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ProgramAdapter : Adapter<Node> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fragments are read from the same object, so the reader is rewound before each.
        reader.rewind()
        val basicCourse = CourseAdapter5.fromJson(reader, customScalarAdapters)
        reader.rewind()
        val courseContentFragment = CourseAdapter4.read(reader, customScalarAdapters)
        // The !! throws a NullPointerException when the object has no __typename, even if both
        // fragments were read.
        return Node(__typename = __typename!!, basicCourse = basicCourse, courseContentFragment = courseContentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // CourseAdapter5 is called directly rather than through obj(), because the fragment shares
        // this object instead of opening a nested one.
        value.basicCourse.let { CourseAdapter5.toJson(writer, customScalarAdapters, it) }
        // The content fragment is written field by field here instead of through CourseAdapter4.
        // The order is id, isBasic, url, courseUnits, courses, and null id, isBasic and url values
        // are written as JSON null.
        value.courseContentFragment.let {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, it.id)
            writer.name("isBasic")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, it.isBasic)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, it.url)
            writer.name("courseUnits")
            NullableAdapters.nullableList(CourseSectionAdapter2.obj(false)).toJson(writer, customScalarAdapters, it.courseUnits)
            writer.name("courses")
            NullableAdapters.nullableList(IdOnlyAdapter2.obj(false)).toJson(writer, customScalarAdapters, it.courses)
        }
    }
}
