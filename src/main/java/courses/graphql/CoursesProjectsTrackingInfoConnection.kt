/*
 * Wraps a nullable list of nodes, and each node may itself be null. A node pairs its __typename
 * with the tracking fragment.
 */
package courses.graphql

import com.apollographql.apollo3.api.Fragment

data class CoursesProjectsTrackingInfoConnection(
    val nodes: List<Node?>?
) : Fragment.Data {
    data class Node(
        val __typename: String,
        val coursesProjectsTrackingInfo: CoursesProjectsTrackingInfo
    )
}
