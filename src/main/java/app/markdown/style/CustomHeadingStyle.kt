/*
 * Pairs a heading level with a style resource and optional all-caps.
 */
package app.markdown.style

data class CustomHeadingStyle(val level: Int, val styleRes: Int, val textAllCaps: Boolean = false)
