package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetResourceQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2

/**
 * ResourceData holds one nested object, courseFile, parsed by UrlAdapter.
 */
object CourseFileAdapter : Adapter2<GetResourceQuery.ResourceData> {
    val RESPONSE_NAMES = Collections2.listOf("courseFile")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetResourceQuery.ResourceData {
        var courseFile: GetResourceQuery.CourseFile? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing key leaves courseFile null instead of failing here.
                0 -> courseFile = c_2.a(c_2.b(UrlAdapter, false)).fromJson(reader, customScalarAdapters) as GetResourceQuery.CourseFile?
                else -> break@loop
            }
        }

        return GetResourceQuery.ResourceData(
            courseFile = courseFile
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetResourceQuery.ResourceData) {
        // Uses the same UrlAdapter chain as fromJson so the written shape reads back.
        writer.V0("courseFile")
        c_2.a(c_2.b(UrlAdapter, false)).toJson(writer, customScalarAdapters, value.courseFile)
    }
}
