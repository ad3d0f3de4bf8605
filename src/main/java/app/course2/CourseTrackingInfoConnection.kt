/*
 * Wraps a nullable list of nodes, each pairing a non-null __typename with a CourseTrackingInfo,
 * and gives both levels value equality. Comparing two connections compares the lists element by
 * element, which falls through to Node.equals and then to CourseTrackingInfo.equals.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

class CourseTrackingInfoConnection(
  val nodes: List<Node?>?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CourseTrackingInfoConnection) return false
    if (nodes != other.nodes) return false

    return true
  }

  override fun hashCode(): Int = nodes?.hashCode() ?: 0

  override fun toString(): String = "CourseTrackingInfoConnection(nodes=$nodes)"

  class Node(
    val typename: String,
    val courseTrackingInfo: CourseTrackingInfo
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (typename != other.typename) return false
      if (courseTrackingInfo != other.courseTrackingInfo) return false

      return true
    }

    override fun hashCode(): Int {
      // typename and courseTrackingInfo are non-null, so no 0 fallback is needed here.
      var result = typename.hashCode()
      result = 31 * result + courseTrackingInfo.hashCode()
      return result
    }

    override fun toString(): String =
        "Node(__typename=$typename, courseTrackingInfo=$courseTrackingInfo)"
  }
}
