/*
 * Describes the Apollo GraphQL mutation that adds a course to a courses list. Each instance
 * carries the list argument, serializeVariables writes it as the coursesList variable, and
 * document, id and name identify the operation. The data adapter reads the response into the
 * nested Data classes below. Those classes mirror the query's selection set, and every field in
 * them is nullable.
 */
package app.courses5

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses.adapters.AddCourseToCoursesListDataAdapter
import app.courses.selections.AddCourseToCoursesListMutationSelections
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

data class AddCourseToCoursesListMutation(val coursesList: CoursesListArgument) :
        Mutation<AddCourseToCoursesListMutation.Data> {

    /**
     * Returns a fixed identifier string for the operation, while document returns the full query
     * text.
     */
    override fun id(): String = "882880f3ea071858f7aff53759e8e5d8b51c089626b5392afb958e312601408b"

    override fun document(): String = document

    override fun name(): String = "addCourseToCoursesList"

    /**
     * Writes exactly one variable, named coursesList to match the $coursesList placeholder in the
     * query, and serializes its value with ProjectInputAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("coursesList")
        ProjectInputAdapter.obj(false)
                .toJson(writer, customScalarAdapters, coursesList)
    }

    override fun adapter(): ObjectAdapter<Data> = AddCourseToCoursesListDataAdapter.obj(false)

    /**
     * The root field is named data on the mutation type and carries the selections for the
     * addCourseToCoursesList field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
            .selections(AddCourseToCoursesListMutationSelections.addCourseToCoursesListField)
            .build()

    companion object {
        // This is a getter, so the string is built again on each read. The backslashes stop Kotlin
        // from reading $coursesList as a string template. The query asks for public, which
        // CoursesList names isPublic.
        val document: String
            get() = "mutation addCourseToCoursesList(\$coursesList: CoursesListArgument!) { addCourseToCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
    }

    data class Data(val addCourseToCoursesList: AddCourseToCoursesList?) : Mutation.Data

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
            val isPublic: Boolean?,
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
            val edges: List<Edge?>?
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
