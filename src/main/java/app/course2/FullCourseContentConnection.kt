package app.course2

/**
 * Both the node list and each entry in it may be null.
 */
data class FullCourseContentConnection(
    val nodes: List<Node?>?,
): Data.CourseInfoData {
    data class Node(
        val __typename: String,
        val fullCourseContent: FullCourseContent,
    )
}
