/*
 * Declares a stateless singleton that is a TagBase, so it is not a Tag.
 */
package app.tags2

object QuaternaryTag : TagBase()
