/*
 * Maps the resource query's data object, whose only field, courseFile, is passed to UrlAdapter
 * through obj(false).nullable() in both directions. A JSON null and an absent courseFile key both
 * give a ResourceData with courseFile null, and toJson then writes "courseFile": null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses4.GetResourceQuery
import com.apollographql.apollo3.api.Adapter
import kotlin.collections.listOf
import com.apollographql.apollo3.api.json.JsonReader

object CourseFileAdapter : Adapter<GetResourceQuery.ResourceData> {
    val RESPONSE_NAMES = listOf("courseFile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetResourceQuery.ResourceData {
        var courseFile: GetResourceQuery.CourseFile? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // UrlAdapter reads the inner object's url. The cast restates the declared
                // CourseFile type.
                0 -> courseFile = UrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetResourceQuery.CourseFile?
                else -> break@loop
            }
        }

        return GetResourceQuery.ResourceData(
            courseFile = courseFile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetResourceQuery.ResourceData) {
        writer.name("courseFile")
        UrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courseFile)
    }
}
