/*
 * Converts a project node of UserProjectsQuery into a type name plus a project read by
 * CourseAdapter.fromReader. fromJson scans the object for __typename, rewinds, and hands the whole
 * object to CourseAdapter.fromReader, so the reader must be buffered; ProjectEdgeAdapter provides
 * that with obj(true). toJson writes __typename and then the project's fields directly in the same
 * object, with the nested course and cover going through CategoryAdapter and ImgproxyUrlAdapter.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.UserProjectsQuery
import app.data.adapter2.CategoryAdapter
import app.data.adapter2.CourseAdapter
import app.data.adapter2.ImgproxyUrlAdapter

object ProjectNodeAdapter : Adapter<UserProjectsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProjectsQuery.Node {
        var __typename: String? = null

        // Every other name is skipped, the last __typename seen wins, and the loop stops when
        // selectName returns -1.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }

        // Returns to the start of this object so the second pass sees all of its fields,
        // __typename included.
        reader.rewind()
        val project = CourseAdapter.fromReader(reader, customScalarAdapters)
        // __typename!! throws NullPointerException if the name was absent.
        return UserProjectsQuery.Node(
                __typename = __typename!!,
                project = project
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProjectsQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object as the type name
        val project = value.project
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, project.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, project.name)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, project.createdAt)
        writer.name("course")
        // course and cover are nullable objects, and a null value is written as JSON null.
        CategoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, project.course)
        writer.name("cover")
        ImgproxyUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, project.cover)
        writer.name("public")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, project.public)
        writer.name("sharedVisibility")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, project.sharedVisibility)
        writer.name("madeAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, project.madeAt)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, project.featured)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, project.url)
    }
}
