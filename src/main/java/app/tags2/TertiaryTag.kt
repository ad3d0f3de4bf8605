/*
 * Declares a stateless singleton whose type is a subtype of sealed Tag.
 */
package app.tags2

object TertiaryTag : Tag()
