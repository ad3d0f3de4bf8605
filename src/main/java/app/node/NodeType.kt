package app.node

/** The payload of a category tree node: its [key] is the id its subcategories are listed under. */
interface NodeType {
    fun key(): Any?
}
