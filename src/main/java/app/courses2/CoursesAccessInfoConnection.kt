/*
 * Holds an optional list of nodes, each pairing a type name with access info.
 */
package app.courses2

import com.apollographql.apollo3.api.Fragment

data class CoursesAccessInfoConnection(val nodes: List<Node>?) : Fragment.Data {
    data class Node(val __typename: String, val coursesAccessInfo: CoursesAccessInfo)
}
