/*
 * A list node linked by next and stamped at creation with the current version id.
 */
package app.collections

abstract class Node {
    abstract fun detach(): Node
    abstract fun append(node: Node)

    var next: Node? = null
    var version: Int = VersionSource.current().id()
}
