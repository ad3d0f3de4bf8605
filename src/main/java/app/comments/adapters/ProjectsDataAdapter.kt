/*
 * Converts the top-level data of GetProjectQuery. Its one field, projects, is handed to
 * ProjectNodesAdapter as a nullable object, which makes this adapter the entry point of the read
 * path down to ProjectAdapter.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectQuery

object ProjectsDataAdapter : Adapter<GetProjectQuery.Data> {
    val RESPONSE_NAMES = listOf("projects")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectQuery.Data {
        var projects: GetProjectQuery.Projects? = null

        // If projects is absent or JSON null, the resulting Data has projects set to null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            projects = ProjectNodesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }
        return GetProjectQuery.Data(
                projects = projects
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectQuery.Data) {
        writer.name("projects")
        // obj(false) supplies the braces of the projects object, and a null value is written as
        // JSON null.
        ProjectNodesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.projects)
    }
}
