/*
 * Plain value pairing a type string with a payload string; both are required.
 */
package app.course.models

data class PostContentItem constructor(val type: String, val payload: String)
