/*
 * Loads a topic's image posts page by page and publishes them as list state for a view to observe.
 * loadPosts checks the inherited pagination state before it sends a request, and it shows a
 * trailing placeholder row while the request runs. On success it swaps the placeholders for the
 * mapped rows and moves the cursor on. Each step builds on the rows that currentPosts reads back
 * from the last published state. clearPosts resets the cursor, so the next load asks for the first
 * page again.
 */
package app.topic

import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.actions.IndexedAction
import app.comments.ui.PlaceholderRow
import app.content.TopicPageUseCase
import app.content3.Result
import app.course.models.ImagePostPaginatedResponse
import app.errors.StorageException
import app.feed.ImageMappers
import app.paging.Labeled
import app.rx.RxUtils
import app.state.BasePostState
import app.state.ImagePostSuccessState
import app.util.PaginatedViewModel
import io.reactivex.rxjava3.internal.functions.Functions

class ImagePostsViewModel(val getImagePosts: TopicPageUseCase) : PaginatedViewModel() {
    val mutablePosts: MutableLiveData<BasePostState> = MutableLiveData()
    val posts: LiveData<BasePostState>
        get() = mutablePosts

    /**
     * Empty whenever the last published state is not a success state, so a load that follows any
     * other state starts from no rows.
     */
    val currentPosts: List<Labeled>
        get() {
            val value: BasePostState? = mutablePosts.value
            val state: ImagePostSuccessState? = (if (value is ImagePostSuccessState) value else null)
            return state?.content ?: emptyList()
        }

    /** Starts the topic's images over: the next load asks for the first page again. */
    fun clearPosts() = clearPagination(endCursor = "", isLoading = false, hasNextPage = true)

    /** Whether another page of images may be asked for: none is in flight and more remain. */
    fun canLoadMoreAtEnd(): Boolean = !isLoading() && hasMorePages()

    fun loadPosts(topicId: Int) {
        // Returns early while a request is in flight, or once a response has reported no next
        // page, so repeated triggers send one request at a time.
        if (isLoading() || !hasMorePages()) {
            return
        }
        val params: TopicPageUseCase.TopicPageParams = TopicPageUseCase.TopicPageParams(
            topicId,
            cursor = nextCursor()
        )
        val useCase: TopicPageUseCase = getImagePosts
        val request = RxUtils.observeOn(
            RxUtils.toResult(useCase.repository.getImagePosts(params.topicId, params.pageSize, params.cursor)),
            useCase.scheduler
        )
        // Runs when the request is subscribed, before any result arrives: it marks the pagination
        // state as loading and publishes the current rows with a placeholder appended.
        val disposable = request.doOnSubscribe {
            // Prepare list for rendering
            val posts: MutableList<Labeled> = currentPosts.toMutableList()
            paginationState.value = paginationState.value?.copy(isLoading = true)
            posts.add(PlaceholderRow())
            mutablePosts.value = ImagePostSuccessState(posts)
        }.subscribe({ result ->
            when (result) {
                is Result.Success<*> -> {
                    val response: ImagePostPaginatedResponse = result.value as ImagePostPaginatedResponse
                    val posts: MutableList<Labeled> = currentPosts.toMutableList()
                    // Removes every placeholder row, including the one added on subscribe, before
                    // the new page is appended after the existing rows.
                    posts.removeAll(PostItemFilter)
                    // Any item that the mapper turns into null is left out of the list.
                    posts.addAll(response.items.mapNotNull(ImageMappers.imageRowMapper))
                    mutablePosts.value = ImagePostSuccessState(posts)
                    paginationState.value = paginationState.value?.copy(
                        endCursor = response.pageInfo.endCursor,
                        isLoading = false,
                        hasNextPage = response.pageInfo.hasNextPage
                    )
                }
                is Result.Failure<*> -> {
                    val onError = IndexedAction(this, 8)
                    // A StorageException runs no action, and any other failure runs the
                    // IndexedAction built with this view model.
                    if (result.error !is StorageException) {
                        onError.invoke()
                    }
                }
            }
        }, Functions.ON_ERROR_MISSING)
        // Added to the inherited disposables collection, so the subscription can be disposed along
        // with the others.
        disposables.add(disposable)
    }
}
