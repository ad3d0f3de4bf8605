package org.dalririx.community.presentation.view

import app.state.BasePostsListState
import app.state.StateHelper
import app.state.PostsListSuccessState
import app.paging.Labeled
import ui.list.ItemAdapter

/** Shows the rows of a loaded posts list; other states leave the list as it is. */
fun ItemAdapter.setList(state: BasePostsListState?) {
    if (state is PostsListSuccessState) setItems(state.content)
}

/** Binds [row] again where it stands in the list, after it changed in place. */
fun ItemAdapter.setItem(row: Labeled) {
    val position = differ.currentList.indexOfFirst { it === row }
    if (position >= 0) notifyItemChanged(position)
}

/**
 * The comment-navigation signal read as (error type, error body): the signal carries neither, so
 * both are null and no error is shown for it.
 */
operator fun StateHelper.component1(): Any? = null

operator fun StateHelper.component2(): Any? = null
