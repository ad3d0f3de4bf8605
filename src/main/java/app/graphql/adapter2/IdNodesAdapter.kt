/*
 * Converts the hidden-courses object, which holds a nodes list, between JSON and
 * DirectoryHiddenCoursesCourses. Reading uses ListAdapters.readList and writing uses
 * DeeplinkCallback.wrap, both over IdAdapter2 wrapped in obj(false) and nullable(). Each element
 * is therefore an object with its own braces, and any element may be null.
 */
package app.graphql.adapter2

import app.courses4.DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesCourses
import app.courses4.DirectoryHiddenCoursesQuery.DirectoryHiddenCoursesNode
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IdNodesAdapter : Adapter<DirectoryHiddenCoursesCourses> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectoryHiddenCoursesCourses {
        var nodes: List<DirectoryHiddenCoursesNode?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nodes = ListAdapters.readList(IdAdapter2.obj(false).nullable(), reader, customScalarAdapters) as List<DirectoryHiddenCoursesNode?>?
                else -> break
            }
        }
        // Unlike CourseNodesAdapter, this adapter passes the list to the constructor with its
        // nullable element type unchanged.
        return DirectoryHiddenCoursesCourses(nodes = nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectoryHiddenCoursesCourses) {
        writer.name("nodes")
        DeeplinkCallback.wrap(IdAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, value.nodes)
    }
}
