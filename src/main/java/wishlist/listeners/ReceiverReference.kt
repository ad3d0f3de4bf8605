/*
 * A no-argument function object with two actions chosen by kind. Kind 0 shows a snackbar message
 * on the wishlist detail screen and clears its pending snackbar items. It then starts deleting the
 * current list through the view model's delete use case. Any other kind tells a player view to
 * save its progress.
 */
package wishlist.listeners

import app.callbacks2.MultiCallback
import app.wishlist2.DeleteWishlistUseCase
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity
import rx.RxUtils
import io.reactivex.rxjava3.internal.functions.Functions

class ReceiverReference(private val kind: Int, private val receiver: Any) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val wishListDetailActivity = receiver as WishListDetailActivity
        wishListDetailActivity.snackbarManager.show(2131887518)
        // Pending items are cleared right after the message is shown, before the delete is
        // subscribed.
        wishListDetailActivity.snackbarManager.pendingItems.clear()
        val viewModel = wishListDetailActivity.viewModel
        val listId = wishListDetailActivity.listId
        // Of these params, only listId reaches repository.deleteList below.
        val params = DeleteWishlistUseCase.Params(listId)
        val deleteWishlistUseCase = viewModel.deleteWishlistUseCase
        // The delete runs on a background scheduler, and its result is observed on the use case's
        // scheduler. Success and error go to MultiCallback(viewModel, 5) and Functions.ON_ERROR_MISSING.
        val disposable = RxUtils.observeOn(
          RxUtils.subscribeOnBackground(deleteWishlistUseCase.repository.deleteList(params.listId)),
          deleteWishlistUseCase.scheduler
        ).subscribe(MultiCallback(viewModel, 5), Functions.ON_ERROR_MISSING)
        // Adding the subscription to the view model's disposables lets that container dispose it
        // together with the view model's other subscriptions.
        viewModel.disposables.add(disposable)
        return Unit
      }
      else -> {
        (receiver as CustomPlayerView).saveCurrentProgress()
        return Unit
      }
    }
  }
}
