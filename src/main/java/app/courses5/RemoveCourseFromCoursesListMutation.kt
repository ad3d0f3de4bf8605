/*
 * Sends a removeCourseFromCoursesList mutation with a single CoursesListArgument input. It reads
 * back the affected list together with an optional error object. The input is written as a nested
 * JSON object under the coursesList name, and the response adapter decodes the reply into the
 * nested data classes.
 */
package app.courses5

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses.adapters.RemoveCourseMutationAdapter
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter
import selections.RemoveCourseFromCoursesListSelections

data class RemoveCourseFromCoursesListMutation(
    val coursesList: CoursesListArgument,
) : Mutation<RemoveCourseFromCoursesListMutation.Data> {
    // Operation id
    override fun id(): String = "1f7b40e89fbb12a840a99770b02cd23e81cd4b50f311c57a9cbcf3d32c81820a"

    // Operation document
    override fun document(): String =
        "mutation removeCourseFromCoursesList(${'$'}coursesList: CoursesListArgument!) { removeCourseFromCoursesList(coursesList: ${'$'}coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"

    /**
     * Matches the lowercase operation name used in the document string.
     */
    override fun name(): String = "removeCourseFromCoursesList"

    // Writes the operation variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The one input variable is written as a nested JSON object through an input adapter, not
        // as a scalar.
        writer.name("coursesList")
        ProjectInputAdapter.obj(false).toJson(writer, customScalarAdapters, coursesList)
    }

    // Response adapter
    override fun adapter(): ObjectAdapter<Data> = RemoveCourseMutationAdapter.obj(false)

    // Root "data" field with the mutation's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(RemoveCourseFromCoursesListSelections.root)
        .build()

    data class Data(
        val removeCourseFromCoursesList: RemoveCourseFromCoursesList?,
    ) : Mutation.Data

    /**
     * coursesList and error are independently nullable, so a reply may carry either, both or
     * neither.
     */
    data class RemoveCourseFromCoursesList(
        val coursesList: CoursesList?,
        val error: Error?,
    )

    /**
     * The owning user is selected only for its email. The counts and createdAt or updatedAt come
     * back as nullable Ints.
     */
    data class CoursesList(
        val id: String?,
        val title: String?,
        val isPublic: Boolean?,
        val user: User?,
        val coursesCount: Int?,
        val votesCount: Int?,
        val createdAt: Int?,
        val updatedAt: Int?,
        val courses: Courses?,
    )

    data class Error(
        val code: Int?,
        val description: String?,
    )

    data class User(
        val email: String?,
    )

    /**
     * These course edges select only id and title, so they are simpler than the course nodes read
     * by the wishlist query.
     */
    data class Courses(
        val edges: List<Edge?>?,
    )

    data class Edge(
        val node: Node?,
    )

    data class Node(
        val id: String?,
        val title: String?,
    )

    /**
     * An empty companion, so extension members can be attached to the type.
     */
    companion object
}
