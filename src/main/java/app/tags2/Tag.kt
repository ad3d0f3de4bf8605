/*
 * Declares a sealed root, so a when expression over a Tag can be exhaustive.
 */
package app.tags2

sealed class Tag
