/*
 * Declares a sealed root with no relation to Tag, so the two never mix.
 */
package app.tags2

sealed class TagBase
