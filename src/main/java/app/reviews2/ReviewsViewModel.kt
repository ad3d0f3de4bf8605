package app.reviews2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pagination.BasePaginationState
import app.paging.Labeled
import app.reviews.ReviewsDataSource
import app.reviews3.ReviewsViewState
import app.util3.RelativeDateFormatter
import base.BaseViewModel
import course.detail.mappers.ReviewsHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The full list of a course's reviews, loaded a page at a time: each loadReviews call fetches the
 * page after the last cursor and appends its rows.
 */
class ReviewsViewModel(
    private val repository: ReviewsDataSource,
    private val dateFormatter: RelativeDateFormatter,
) : BaseViewModel() {

    private val mutableReviews = MutableLiveData<ReviewsViewState>()
    val reviews: LiveData<ReviewsViewState> = mutableReviews

    /** The cursor of the last page and whether a load runs or more pages remain. */
    val state = MutableLiveData(BasePaginationState.create(null, false, true, true))

    private val rows = mutableListOf<Labeled>()

    /** Does nothing while a page is loading or after the last page. */
    fun loadReviews(courseId: Int) {
        val current = state.value ?: BasePaginationState.create(null, false, true, true)
        if (current.isLoading || !current.hasNextPage) return
        state.value = current.copy(isLoading = true)
        disposables.add(
            repository.getReviews(courseId, PAGE_SIZE, current.endCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    rows += ReviewsHolder.reviewsMapper(response.reviews, dateFormatter).filterIsInstance<Labeled>()
                    mutableReviews.value = ReviewsViewState(rows.toList())
                    state.value = BasePaginationState.create(
                        response.pageInfo.endCursor, false, response.pageInfo.hasNextPage, false
                    )
                }, {
                    state.value = current
                })
        )
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
