package app.content3

/**
 * Cursors and page flags, all defaulted so an instance can be built without arguments.
 */
data class PageInfo(
	val endCursor: String = "",
	val startCursor: String = "",
	val hasNextPage: Boolean = false,
	val hasPreviousPage: Boolean = false,
)
