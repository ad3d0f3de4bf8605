/*
 * Converts the paginated project list of UserProjectsQuery to and from Apollo JSON. It hands
 * pageInfo to CursorPageInfoAdapter and each edge to ProjectEdgeAdapter. fromJson reads the fields
 * of an object the caller has already opened, and toJson writes pageInfo then edges without
 * opening or closing an object itself.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.comment.UserProjectsQuery
import com.apollographql.apollo3.api.list

object PaginatedCoursesAdapter : Adapter<UserProjectsQuery.Projects> {

    /**
     * Order matters: selectName returns an index into this list, so 0 is pageInfo and 1 is edges.
     */
    val FIELD_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserProjectsQuery.Projects {
        var pageInfo: UserProjectsQuery.PageInfo? = null
        var edges: List<UserProjectsQuery.Edge?>? = null

        while (true) {
            // The loop ends on any index other than 0 or 1.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> pageInfo =
                    CursorPageInfoAdapter.obj(false)
                        .fromJson(reader, customScalarAdapters)
                // Both the list as a whole and each edge in it may be null.
                1 -> edges = ProjectEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // pageInfo!! throws a NullPointerException when the object had no pageInfo field.
        return UserProjectsQuery.Projects(pageInfo!!, edges)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserProjectsQuery.Projects
    ) {
        writer.name("pageInfo")
        CursorPageInfoAdapter.obj(false)
            .toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        ProjectEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
