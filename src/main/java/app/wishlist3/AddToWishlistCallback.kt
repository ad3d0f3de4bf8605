/*
 * Handles the result of an add-to-wishlist request by writing straight into
 * CourseWishlistViewModel's internal LiveData and tracking. Each result first sends AdditionEvent
 * as a toast and re-posts the current rows. A true Success is then tracked as OK. Anything else is
 * tracked as KO and raises an error event.
 */
package app.wishlist3

import app.content3.Result
import app.wishlist.state.WishlistItems
import io.reactivex.rxjava3.functions.Consumer
import wishlistevents.AdditionEvent
import wishlistevents.AlreadyInListEvent
import app.listevents.CourseAdditionFirstTryError
import app.listevents.CourseAdditionSecondTryError
import app.listevents.CourseAdditionSuccess
import app.course4.ResultStatus

internal class AddToWishlistCallback<T>(
    private val viewModel: CourseWishlistViewModel,
    private val wishlistId: Int
) : Consumer<Result<T>> {

    override fun accept(result: Result<T>) {
        viewModel.mutableToasts.value = AdditionEvent

        viewModel.mutableState.value = WishlistItems(viewModel.wishlists)

        val targetWishlist = viewModel.findWishlistById(wishlistId)
        val listTitle = targetWishlist?.listTitle.orEmpty()

        // Only a Success holding true counts as added; an Error or a false or null value takes the
        // failure branch.
        if ((result as? Result.Success)?.value as Boolean? == true) {
            viewModel.trackAddToWishlist(viewModel.requireCourseId(), viewModel.requireCategoryId(), ResultStatus.OK, viewModel.getVisibility(wishlistId))

            // the flag is stored after the first successful addition
            val preferences = viewModel.isFirstWishListAddition.settingsRepository.preferences
            // While the flag reads false, it is written and AlreadyInListEvent is sent; later
            // successes send CourseAdditionSuccess with the list title.
            if (preferences.getBoolean("FIRST_WISHLIST_ADDITION")) {
                viewModel.mutableEvents.value = CourseAdditionSuccess(listTitle)
            } else {
                preferences.putBoolean("FIRST_WISHLIST_ADDITION", true)
                viewModel.mutableEvents.value = AlreadyInListEvent
            }
        } else {
            viewModel.trackAddToWishlist(viewModel.requireCourseId(), viewModel.requireCategoryId(), ResultStatus.KO, viewModel.getVisibility(wishlistId))

            val courseId = viewModel.requireCourseId()
            // A repeated failure on the same list escalates. If list 5 fails, FirstTryError(…, 5)
            // is sent; if it fails again, SecondTryError(5, title) is sent. A failure on list 7
            // instead starts again at FirstTryError.
            viewModel.mutableEvents.value = if (viewModel.events.value is CourseAdditionFirstTryError
                    && (viewModel.events.value as CourseAdditionFirstTryError).listId == wishlistId) {
                CourseAdditionSecondTryError(wishlistId, listTitle)
            } else {
                CourseAdditionFirstTryError(courseId, wishlistId, listTitle)
            }
        }
    }
}
