/*
 * Reports the outcome of creating a list. A success hands off to the view model's success
 * tracking. Any other result sends a failed create-list event with the view model's ids, which
 * must already be set.
 */
package app.adapters

import app.content3.Result
import app.course4.ResultStatus
import io.reactivex.rxjava3.functions.Consumer

class CreateListCallback<T>(
    private val viewModel: CreateListViewModel,
    private val isPrivate: Boolean
) : Consumer<T> {

    override fun accept(result: T) {
        val listResult = result as Result<*>
        val succeeded = (listResult as? Result.Success<*>)?.value == true
        if (succeeded) {
            viewModel.onCreateSucceeded(isPrivate)
        } else {
            viewModel.trackCreateList(
                viewModel.getCourseId(),
                viewModel.getCategoryId(),
                ResultStatus.KO,
                CreateListViewModel.toVisibility(isPrivate)
            )
        }
    }
}
