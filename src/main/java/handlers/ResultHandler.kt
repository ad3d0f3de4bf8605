package handlers

import app.content3.Result
import app.course.mappers.UserTaskMappers
import app.courses.downloads.CommentsViewModel
import app.events4.DismissState
import app.events4.RetryState
import app.search2.ShouldHandleAppLink
import app.search2.ShouldIgnoreAppLink
import app.viewmodel4.DeepLinkViewModel
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_core.domain.entities.UserTaskResponse

/**
 * Handles the result of a screen's request; [kind] picks the screen.
 * - 9: whether the app handles the deep link [value]; if not, it is opened in the browser.
 * - 16: the user's task with its submissions, shown under the task header, after which the
 *   finish button shows; a failure asks for a retry.
 * [marker] only tells the constructor forms apart.
 */
class ResultHandler(
    private val kind: Int,
    private val target: Any,
    private val value: Any?,
    private val marker: Boolean
) : Consumer<Any?> {

    constructor(target: Any, kind: Int) : this(kind, target, null, false)

    override fun accept(result: Any?) {
        when (kind) {
            9 -> {
                val link = value as String
                (target as DeepLinkViewModel).stateObservable.value =
                    if (result == true) ShouldHandleAppLink(link) else ShouldIgnoreAppLink(link)
            }
            else -> {
                val viewModel = target as CommentsViewModel
                if (result is Result.Success<*>) {
                    val response = result.value as UserTaskResponse
                    // The header row stays first; the task rows are built anew on every load.
                    val header = viewModel.comments.value?.renderables.orEmpty().take(1)
                    viewModel.setComments(header + UserTaskMappers.mapper(response.userTask))
                    viewModel.commentState.value = DismissState
                } else {
                    viewModel.commentState.value = RetryState
                }
            }
        }
    }
}
