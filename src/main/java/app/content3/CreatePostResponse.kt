/*
 * Holds the id returned for a created post, which is nullable and defaults to null.
 */
package app.content3

data class CreatePostResponse(
	val id: String? = null,
)
