package app.course2

import app.data.Data

/**
 * Both the node list and each entry in it may be null.
 */
data class ProgressSyncConnection(
    val nodes: List<Node?>?
): Data.CourseInfoData {
    data class Node(
        val __typename: String,
        val progressSyncItem: ProgressSyncItem
    )
}
