package app.courses5

import P3.I_2
import P3.K_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.courses.adapters.SavedCoursesListMutationAdapter
import selections.UpdateCoursesListSelections
import app.graphql.CoursesListArgument
import app.graphql.MutationType
import graphql.input.adapters.ProjectInputAdapter

/**
 * The operation updateCoursesList calls the root field saveCoursesList; its input and selected
 * fields match the remove mutation.
 */
data class UpdateCoursesListMutation(val coursesList: CoursesListArgument): I_2<UpdateCoursesListMutation.Data> {
  override fun d(): String = OPERATION_DOCUMENT
  /**
   * Must match the operation name declared in OPERATION_DOCUMENT.
   */
  override fun name(): String = "updateCoursesList"
  // Hash identifying the operation document
  override fun c(): String = "110770e3f89feccefd57d9bde156f9d8ec94207f1569397db098767ebe2360b3"
  override fun a(): p_2 {
    val builder = p_2.a_2("data", MutationType.type)
    builder.b(UpdateCoursesListSelections.root)
    return builder.a()
  }
  /**
   * Decodes with SavedCoursesListMutationAdapter, so Data and its nested classes must follow the
   * saveCoursesList selection.
   */
  override fun b(): K_2<Data> = c_2.b(SavedCoursesListMutationAdapter, false)
  override fun e(writer: e_2, customScalarAdapters: y_2) {
    // The key goes before its value and must equal the $coursesList variable, which the document
    // declares non-null.
    writer.V0("coursesList")
    c_2.b(ProjectInputAdapter, false).b(writer, customScalarAdapters, coursesList)
  }

  companion object {
    // GraphQL document sent for this operation
    val OPERATION_DOCUMENT: String
      get() = "mutation updateCoursesList(\$coursesList: CoursesListArgument!) { saveCoursesList(coursesList: \$coursesList) { coursesList { id title public user { email } coursesCount votesCount createdAt updatedAt courses { edges { node { id title } } } } error { code description } } }"
  }

  /**
   * Property name mirrors the root field saveCoursesList selected in the document.
   */
  data class Data(
    val saveCoursesList: SaveCoursesList?,
  ): I_2.a_2

  data class Courses(
    val edges: List<Edge>?,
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

  data class Node(
    val id: String?,
    val title: String?,
  )

  data class Edge(
    val node: Node?,
  )

  data class User(
    val email: String?,
  )

  data class SaveCoursesList(
    val coursesList: CoursesList?,
    val error: Error?,
  )

  data class Error(
    val code: Int?,
    val description: String?,
  )
}
