package app.courses5

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.courses.adapters.AddCourseToCoursesListDataAdapter
import app.courses.selections.AddCourseToCoursesListMutationSelections
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

/**
 * Adds a course to one courses list; the response holds the list and an error object, both
 * optional.
 */
data class AddCourseToCoursesListMutation(val coursesList: CoursesListArgument) :
        I_2<AddCourseToCoursesListMutation.Data> {

    override fun c(): String = "882880f3ea071858f7aff53759e8e5d8b51c089626b5392afb958e312601408b"

    override fun d(): String = document

    override fun name(): String = "addCourseToCoursesList"

    /**
     * Writes the only variable. The name "coursesList" must match $coursesList in the document.
     */
    override fun e(writer: e_2, customScalarAdapters: y_2) {
        writer.V0("coursesList")
        c_2.b(ProjectInputAdapter, false)
                .b(writer, customScalarAdapters, coursesList)
    }

    override fun b(): K_2<Data> = c_2.b(AddCourseToCoursesListDataAdapter,
            false)

    override fun a(): p_2 = p_2.a_2("data", MutationType.type)
            .b(AddCourseToCoursesListMutationSelections.addCourseToCoursesListField)
            .a()

    companion object {
        // The \$ escapes stop Kotlin from treating the GraphQL variables as templates. The fields
        // selected here must match the Data classes below.
        val document: String
            get() = "mutation addCourseToCoursesList(\$coursesList: CoursesListArgument!) { addCourseToCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
    }

    /**
     * Every level of the response is nullable, so callers check for null before reading
     * coursesList or error.
     */
    data class Data(val addCourseToCoursesList: AddCourseToCoursesList?) : I_2.a_2

    /**
     * Response from the add course to courses list mutation.
     */
    data class AddCourseToCoursesList(
            val coursesList: CoursesList?,
            val error: Error?
    )

    /**
     * Course list information.
     */
    data class CoursesList(
            val id: String?,
            val title: String?,
            val `public`: Boolean?,
            val user: User?,
            val coursesCount: Int?,
            val votesCount: Int?,
            val createdAt: Int?,
            val updatedAt: Int?,
            val courses: Courses?
    )

    /**
     * User of the list.
     */
    data class User(
            val email: String?
    )

    /**
     * List of courses in this list.
     */
    data class Courses(
            val edges: List<Edge>?
    )

    /**
     * Edge wrapping a node.
     */
    data class Edge(
            val node: Node?
    )

    /**
     * Node item. Represents a course in the list.
     */
    data class Node(
            val id: String?,
            val title: String?
    )

    /**
     * Data of the error in case something went wrong.
     */
    data class Error(
            val code: Int?,
            val description: String?
    )
}
