/*
 * Result of removing a post; the id defaults to null.
 */
package app.course.models

data class RemovePostResponse(val id: String? = null)
