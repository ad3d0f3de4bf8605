/*
 * Converts the top-level data of UserProjectsQuery. Its one field, projects, goes through
 * PaginatedCoursesAdapter as a nullable object, in the same way ProjectsDataAdapter handles the
 * other query.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.UserProjectsQuery

object ProjectsEdgesDataAdapter : Adapter<UserProjectsQuery.Data> {
    val RESPONSE_NAMES = listOf("projects")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProjectsQuery.Data {
        var projects: UserProjectsQuery.Projects? = null

        // Unknown names are skipped, and if projects never appears or is JSON null, Data gets
        // null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            projects = PaginatedCoursesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        }
        return UserProjectsQuery.Data(
                projects = projects
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProjectsQuery.Data) {
        writer.name("projects")
        // Written as JSON null when value.projects is null.
        PaginatedCoursesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.projects)
    }
}
