package app.course2

/**
 * nodes may be null or empty, and each element is read by NodeAdapter2.
 */
data class DescriptionCourse(
    val nodes: List<Node>?
):P3.D_2.a_2{
    data class Node(
        val shortDescription: String?,
        val descriptionHtml: String?
    )
}
