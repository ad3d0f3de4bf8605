package app.courses.downloads

import app.courses.ui.TopicCoursesUseCase
import handlers.ResultHandler
import io.reactivex.rxjava3.internal.functions.Functions
import rx.RxUtils

/**
 * Selects the task of topicId and loads it again, with its comments. The task stays selected, so
 * later comment changes reload it too while refreshing is on.
 */
class CommentsRefreshAction(
    private val viewModel: CommentsViewModel,
    private val topicId: Int,
    private val refreshing: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedCommentId = topicId
        viewModel.isCommentsRefreshing = refreshing
        val params = TopicCoursesUseCase.Params(topicId)
        val useCase = viewModel.getUserTask
        viewModel.disposables.add(
            RxUtils.subscribeOnScheduler(RxUtils.singleOnMain(useCase.repository.loadTask(params.taskId)), useCase.scheduler)
                .subscribe(ResultHandler(viewModel, 16), Functions.ON_ERROR_MISSING)
        )
    }
}
