package app.state

import app.comments.ui.SkeletonWithMarginRow
import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import kotlin.collections.mutableListOf

/**
 * Each construction without arguments evaluates the default again, giving a new list that holds
 * one SkeletonWithMarginRow.
 */
@Parcelize
data class PostsListSkeletonState(val renderables: List<Labeled> = mutableListOf(SkeletonWithMarginRow())) : BasePostsListState()
