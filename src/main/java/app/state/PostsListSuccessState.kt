package app.state

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/**
 * Posts-list state that holds the loaded Labeled items. Each item must be parcelable.
 */
@Parcelize
data class PostsListSuccessState(val content: List<Labeled>) : BasePostsListState()
