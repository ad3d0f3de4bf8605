package app.actions

import app.topic.ImagePostsViewModel
import app.topic.PostItemFilter
import app.state.ImagePostSuccessState

/** A no-argument action on [target], selected by [index]. */
class IndexedAction(private val target: Any, private val index: Int) : () -> Unit {

    override fun invoke() {
        when (index) {
            // A failed image page: the placeholder row goes away and the next page may be asked
            // for again.
            8 -> {
                val viewModel = target as ImagePostsViewModel
                viewModel.mutablePosts.value = ImagePostSuccessState(viewModel.currentPosts.filterNot(PostItemFilter))
                viewModel.paginationState.value = viewModel.paginationState.value?.copy(isLoading = false)
            }
        }
    }
}
