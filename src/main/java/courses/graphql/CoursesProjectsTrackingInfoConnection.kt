package courses.graphql

import P3.D_2

/**
 * nodes is null when the field was absent, and single entries may be null.
 */
data class CoursesProjectsTrackingInfoConnection(
    val nodes: List<Node?>?
) : D_2.a_2 {
    data class Node(
        val __typename: String,
        val coursesProjectsTrackingInfo: CoursesProjectsTrackingInfo
    )
}
