package app.course2

data class CourseConnection(
  val nodes: List<Node?>?,
) : Data.CourseInfoData {

  /**
   * A Node always has a typename and both fragments; absent nodes appear as null list entries.
   */
  data class Node(
    val __typename: String,
    val basicCourse: BasicCourse,
    val additionalInfoCourse: AdditionalInfoCourse,
  )
}
