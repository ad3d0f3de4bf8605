package app.state

import kotlinx.parcelize.Parcelize

/**
 * The only shown subtype of BasePostsEmptyState. It is a singleton with no data.
 */
@Parcelize
object PostsEmptyState : BasePostsEmptyState()
