/*
 * Holds a list of course content nodes, each pairing a typename with its content.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class FullCourseContentConnection(
    val nodes: List<Node?>?,
): Fragment.Data {
    data class Node(
        val __typename: String,
        val fullCourseContent: FullCourseContent,
    )
}
