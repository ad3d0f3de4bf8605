/*
 * Keeps the comment list as view state and reloads a task whenever the comment changes channel
 * emits. The init block subscribes once for the view model's lifetime and adds the subscription to
 * disposables. Each emission reads selectedCommentId and isCommentsRefreshing, so callers set
 * those fields before a change arrives. Task results go to a ResultHandler bound to this view
 * model.
 */
package app.courses.downloads

import analytics2.CommunityTracker
import androidx.lifecycle.MutableLiveData
import app.course.mapping.CommonUtils
import app.courses.ui.TopicCoursesUseCase
import app.domain.usecase.ItemLoader
import app.events4.SimpleStateBase
import app.events4.TaskContentState
import app.network.headers.BaseHeaders
import app.paging.Labeled
import app.util.unboxOrZero
import handlers.ResultHandler
import livedata.SingleLiveEvent
import rx.RxUtils
import viewmodel.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

open class CommentsViewModel(
    val getUserTask: TopicCoursesUseCase,
    val communityTracker: CommunityTracker,
    syncEventChanges: ItemLoader
) : BaseViewModel() {

    val mutableComments = MutableLiveData(TaskContentState())
    val comments = mutableComments

    val mutableCommentState = SingleLiveEvent<SimpleStateBase>()
    val commentState = mutableCommentState

    /** The comment actions that failed (a like or dislike that did not go through), each once. */
    val events = SingleLiveEvent<comments.event.CommentError>()

    var selectedCommentId: Int? = null
    var isCommentsRefreshing: Boolean = false

    init {
        disposables.add(
            syncEventChanges.loadItem("COMMENT_CHANGES_CHANNEL")
                .subscribe(CommentChangesObserver(), CommentsErrorIgnorer)
        )
    }

    fun setComments(data: List<Labeled>?) {
        // The state is replaced only while a current value exists. A null list becomes an empty
        // one, and toList copies the given list, so later changes by the caller do not reach the
        // state.
        mutableComments.value = mutableComments.value?.let {
            TaskContentState(data?.let { labels -> labels.toList() } ?: emptyList())
        }
    }

    private inner class CommentChangesObserver : Consumer<BaseHeaders> {
        override fun accept(data: BaseHeaders) {
            val commentId = selectedCommentId
            val refreshing = isCommentsRefreshing
            // The load block is handed to invokeIf together with the refreshing flag read just
            // above.
            CommonUtils.invokeIf({
                selectedCommentId = commentId
                isCommentsRefreshing = refreshing
                // A null selectedCommentId goes through unboxOrZero before it is used as the task
                // id.
                val params = TopicCoursesUseCase.Params(unboxOrZero(commentId))
                val useCase = getUserTask
                disposables.add(
                    RxUtils.subscribeOnScheduler(RxUtils.singleOnMain(useCase.repository.loadTask(params.taskId)), useCase.scheduler)
                        .subscribe(ResultHandler(this@CommentsViewModel, 16), Functions.ON_ERROR_MISSING)
                )
            }, refreshing)
        }
    }

    /**
     * It holds no state, so one shared instance can serve every subscription.
     */
    object CommentsErrorIgnorer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // errors on the comment changes channel are ignored
        }
    }
}
