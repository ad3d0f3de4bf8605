/*
 * Reports the outcome of creating a list with a course already in it by sending two events for
 * each result: an add-to-list event and a create-list event, both with the same OK or KO status.
 * The result must be a Result, or the cast throws ClassCastException.
 */
package app.adapters

import app.content3.Result
import app.course4.CourseStatus
import app.course4.ResultStatus
import app.course4.WishListParams
import io.reactivex.rxjava3.functions.Consumer

class CreateListWithCourseCallback<T>(
    private val viewModel: CreateListViewModel,
    private val isPrivate: Boolean
) : Consumer<T> {

    override fun accept(result: T) {
        val listResult = result as Result<*>
        val succeeded = (listResult as? Result.Success<*>)?.value == true
        if (succeeded) {
            // The add-to-list event is sent before onCreateSucceeded, which maps ids of 0 to null.
            // This event sends the ids as read.
            viewModel.wishListTracking.trackAddToListCompleted(
                WishListParams(
                    courseId = viewModel.getCourseId(),
                    categoryId = viewModel.getCategoryId(),
                    pageType = viewModel.pageType,
                    status = ResultStatus.OK,
                    listType = CreateListViewModel.toVisibility(isPrivate),
                    listStatus = CourseStatus.NEW
                )
            )
            viewModel.onCreateSucceeded(isPrivate)
        } else {
            viewModel.wishListTracking.trackAddToListCompleted(
                WishListParams(
                    courseId = viewModel.getCourseId(),
                    categoryId = viewModel.getCategoryId(),
                    pageType = viewModel.pageType,
                    status = ResultStatus.KO,
                    listType = CreateListViewModel.toVisibility(isPrivate),
                    listStatus = CourseStatus.NEW
                )
            )
            // Unlike the success path, ids go to trackCreateList as read, so a 0 stays 0.
            viewModel.trackCreateList(
                viewModel.getCourseId(),
                viewModel.getCategoryId(),
                ResultStatus.KO,
                CreateListViewModel.toVisibility(isPrivate)
            )
        }
    }
}
