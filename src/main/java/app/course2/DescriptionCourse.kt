/*
 * Holds a nullable list of nodes as Apollo fragment data, each node with an optional short
 * description and HTML description.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class DescriptionCourse(
    val nodes: List<Node>?
):Fragment.Data{
    data class Node(
        val shortDescription: String?,
        val descriptionHtml: String?
    )
}
