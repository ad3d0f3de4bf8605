package app.viewstate

/** The view state of one node of the category tree: the node with its payload. */
class ViewStateWrapper(val node: Node) {

    /** A node of the tree; its payload is a NodeType when it has subcategories. */
    class Node(val payload: Any?)
}
