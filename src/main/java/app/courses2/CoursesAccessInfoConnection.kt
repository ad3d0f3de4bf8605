package app.courses2

import P3.D_2

/**
 * nodes stays null when the response has no nodes key.
 */
data class CoursesAccessInfoConnection(val nodes: List<Node>?) : D_2.a_2 {
    data class Node(val __typename: String, val coursesAccessInfo: CoursesAccessInfo)
}
