package app.courses5

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.courses.adapters.RemoveCourseMutationAdapter
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter
import selections.RemoveCourseFromCoursesListSelections

/**
 * This mutation takes one structured input variable instead of separate scalars.
 */
data class RemoveCourseFromCoursesListMutation(
    val coursesList: CoursesListArgument,
) : I_2<RemoveCourseFromCoursesListMutation.Data> {
    // Operation id
    override fun c(): String = "1f7b40e89fbb12a840a99770b02cd23e81cd4b50f311c57a9cbcf3d32c81820a"

    // Operation document
    override fun d(): String =
        "mutation removeCourseFromCoursesList(${'$'}coursesList: CoursesListArgument!) { removeCourseFromCoursesList(coursesList: ${'$'}coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"

    /**
     * The lowercase name matches the operation name in the mutation document.
     */
    override fun name(): String = "removeCourseFromCoursesList"

    // Writes the operation variables as JSON
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        writer.V0("coursesList")
        // coursesList is an input object, so it is written through an object adapter. The Int and
        // String variables in the query use scalar adapters.
        c_2.b(ProjectInputAdapter, false).b(writer, customScalarAdapters, coursesList)
    }

    // Response adapter
    override fun b(): K_2 = c_2.b(RemoveCourseMutationAdapter, false)

    // Root "data" field with the mutation's selections
    override fun a(): p_2 = p_2.a_2("data", MutationType.type)
        .b(RemoveCourseFromCoursesListSelections.root)
        .a()

    data class Data(
        val removeCourseFromCoursesList: RemoveCourseFromCoursesList?,
    ) : I_2.a_2

    /**
     * Both fields are nullable, so a response can carry an error, a list or neither. Read both
     * before using the result.
     */
    data class RemoveCourseFromCoursesList(
        val coursesList: CoursesList?,
        val error: Error?,
    )

    data class CoursesList(
        val id: String?,
        val title: String?,
        val `public`: Boolean?,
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
     * Course nodes here select only id and title.
     */
    data class Courses(
        val edges: List<Edge>?,
    )

    data class Edge(
        val node: Node?,
    )

    data class Node(
        val id: String?,
        val title: String?,
    )

    companion object
}
