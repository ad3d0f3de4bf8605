package org.dalririx.community.presentation.view

import app.state.BasePostsListState
import app.state.PostsListSuccessState
import ui.list.ItemAdapter

/** Shows the rows of a loaded posts list; other states leave the list as it is. */
fun ItemAdapter.setList(state: BasePostsListState?) {
    if (state is PostsListSuccessState) setItems(state.content)
}
