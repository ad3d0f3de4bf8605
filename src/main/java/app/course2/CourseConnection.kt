/*
 * Holds an optional list of optional nodes, each a typename plus two course parts.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class CourseConnection(
  val nodes: List<Node?>?,
) : Fragment.Data {

  data class Node(
    val typename: String,
    val basicCourse: BasicCourse,
    val additionalInfoCourse: AdditionalInfoCourse,
  )
}
