/*
 * A node list with a head and insert; link returns null unless overridden.
 */
package app.collections

interface NodeList {
    val head: Node
    fun insert(element: Node)
    fun link(prev: Node, current: Node, next: Node): Node? = null
}
