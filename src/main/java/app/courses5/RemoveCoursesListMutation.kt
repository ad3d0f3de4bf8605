/*
 * Describes the removeCoursesList GraphQL mutation for an Apollo client, carrying one coursesList
 * input. serializeVariables writes that input out, adapter() turns the reply into the nested Data
 * classes, and rootField gives the runtime the selection tree. The reply holds either the removed
 * list's fields or an error with a code and description, and every field may be null.
 */
package app.courses5

import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses.adapters.DestroyCoursesListDataAdapter
import selections.RemoveCoursesListSelections
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

data class RemoveCoursesListMutation(val coursesList: CoursesListArgument): Mutation<RemoveCoursesListMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = "removeCoursesList"
  // Hash identifying the operation document
  override fun id(): String = "69856dd514b278352227547dbabdfafe9299f57545694e7c5199db95ea4a9ceb"
  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's mutation type, and its children come from
    // RemoveCoursesListSelections.root.
    val builder = CompiledField.Builder("data", MutationType.type)
    builder.selections(RemoveCoursesListSelections.root)
    return builder.build()
  }
  override fun adapter(): ObjectAdapter<Data> = DestroyCoursesListDataAdapter.obj(false)
  /**
   * Writes one entry keyed "coursesList", matching the $coursesList variable in the document, with
   * the value converted by ProjectInputAdapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("coursesList")
    ProjectInputAdapter.obj(false).toJson(writer, customScalarAdapters, coursesList)
  }

  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation removeCoursesList(\$coursesList: CoursesListArgument!) { destroyCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
  }

  /**
   * destroyCoursesList is null when the reply carries no payload for that field.
   */
  data class Data(
    val destroyCoursesList: DestroyCoursesList?,
  ): Mutation.Data

  data class Courses(
    val edges: List<Edge?>?,
  )

  data class User(
    val email: String?,
  )

  /**
   * These are the fields of the removed list as selected in the document; all are nullable, so
   * callers must handle missing values.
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

  /**
   * The document selects both the list and an error object, so callers check error alongside
   * coursesList.
   */
  data class DestroyCoursesList(
    val coursesList: CoursesList?,
    val error: Error?,
  )

  data class Error(
    val code: Int?,
    val description: String?,
  )

  data class Node(
    val id: String?,
    val title: String?,
  )

  /**
   * Both the edges list and its entries are nullable, following the courses { edges { node } }
   * shape.
   */
  data class Edge(
    val node: Node?,
  )
}
