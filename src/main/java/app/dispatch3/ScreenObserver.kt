/*
 * Renders LiveData emissions for several unrelated screens from one Observer class, where the
 * constructor's kind picks the branch and that branch casts owner and value to the matching screen
 * and state types. A kind paired with the wrong owner or value type fails with a cast exception at
 * the first emission. Kinds 2, 6 and the fallback branch accept a null value and ignore it, while
 * the other kinds cast to non-null types and throw on null. No state is kept between calls, so
 * each emission is applied directly to whatever the views currently show.
 */
package app.dispatch3

import android.os.Build
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FadeEndListener
import app.comments.ui.CommentActionLambda
import app.common.FragmentActionLambda
import app.common.PriceConverter
import app.compose.fade
import app.ui.gone
import app.compose.invisible
import app.compose.loadImage
import app.compose.onThrottledClick
import app.compose.reveal
import app.compose.setOptionalText
import app.compose.visible
import app.confirmation.state.ConfirmationMailState
import app.confirmation.state.ErrorConfirmationState
import app.confirmation.state.PendingConfirmationState
import app.confirmation.state.SuccessConfirmationState
import app.course.item.LambdaAction
import app.course.item.LambdaSupplier
import app.discover.state.DiscoverActionBase
import app.discover.state.DiscoverBackSignal
import app.discover.state.DiscoverRetrySignal
import app.dispatch2.ScreenActionHandler
import app.following.state.EmptyState
import app.following.state.PlusButtonEnabledState
import app.following.state.PlusSingletonState
import app.following.state.PlusViewState
import app.following.state.ProjectsNoResultsState
import app.following.state.ProjectsOfflineState
import app.following.state.StateBase
import app.handlers.FadeEndAction
import app.handlers.FadeEndCallback
import app.images.state.ImageListState
import app.images.state.ImageLoadStatus
import app.navigation.NavigationHandler
import app.permissions.requestPermission
import app.player.state.ControlsState
import app.profile2.ContinuePermissionAction
import app.profile2.DelayedAction
import app.profile2.WalletClickHandler
import app.purchase3.PurchaseButtonState
import app.purchase3.ShowPackDiscountState
import app.purchase6.ErrorAuthState
import app.purchase6.ErrorState
import app.purchase6.InitializingState
import app.purchase6.PendingState
import app.purchase6.PlusNoopViewState
import app.purchase6.PurchaseValidationSuccessViewState
import app.purchase6.PurchaseViewState
import app.ui.callbacks.ViewCallbacks
import com.airbnb.lottie.LottieAnimationView
import org.dalririx.buttons.PrimaryButton
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.dalririx.image_picker.ui.imagepicker.ImageFragment
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import java.util.Locale

/**
 * Observes screen state; [kind] selects which screen [owner] is and how the value is rendered.
 */
class ScreenObserver(@JvmField val owner: Any, @JvmField val kind: Int) :
    Observer<Any?> {
    /**
     * Called when the data is changed.
     * @param value  The new data
     */
    override fun onChanged(value: Any?) {
        // The kind is fixed at construction, so one instance always takes the same branch. Any
        // kind outside 0 to 6 lands in the else branch and treats owner as a DiscoverFragment.
        when (kind) {
            0 -> {
                // This is a non-null cast, so a null emission throws here. Any PurchaseButtonState
                // other than ShowPackDiscountState leaves the button unchanged.
                val state = value as PurchaseButtonState
                val view = owner as PurchasePackButtonView
                if (state is ShowPackDiscountState) {
                    val binding = view.binding
                    binding.purchaseButtonPrice.text = state.currentPrice
                    val purchaseButtonOldPrice = binding.purchaseButtonOldPrice
                    purchaseButtonOldPrice.setOptionalText(state.oldPrice)
                    // The discount percent is formatted into the string resource first. The whole
                    // result is then lowercased with Locale.ROOT, so the case mapping does not
                    // depend on the device locale.
                    val string = view.context.getString(2131887091, state.discountPercent)
                    binding.purchaseButtonDiscount.text = string.lowercase(Locale.ROOT)
                }
            }
            1 -> {
                val state = value as ImageListState
                val fragment = owner as ImageFragment
                val status = state.status
                // Computed once and reused for the recycler, the empty message and the progress
                // bar below.
                val loaded = status is ImageLoadStatus.Loaded
                val images = state.images
                if (loaded) {
                    val albumId = fragment.selectedAlbumId
                    // Only the images of the selected album, or all of them when none is selected
                    val list = if (albumId == null) {
                        images
                    } else {
                        // This copies into a new list, so state.images is left untouched. For
                        // example, images with album ids 1, 2, 1 and selected album 1 give a
                        // two-item list.
                        images.filterTo(ArrayList()) { it.albumId == albumId }
                    }

                    // The adapter's own item list is cleared and refilled in place, then fully
                    // re-bound. When the filtered list is empty, the adapter keeps its previous
                    // items and only the recycler is hidden.
                    if (list.isNotEmpty()) {
                        val adapter = fragment.imageAdapter
                        val items = adapter.items
                        items.clear()
                        items.addAll(list)
                        // The recycler is set to visibility 0 (View.VISIBLE). The 8 used elsewhere
                        // is View.GONE.
                        adapter.notifyDataSetChanged()
                        (fragment.binding.recycler as RecyclerView).visibility = 0
                    } else {
                        (fragment.binding.recycler as RecyclerView).visibility = 8
                    }
                } else {
                    (fragment.binding.recycler as RecyclerView).visibility = 8
                }

                (fragment.binding.logger as TextView).visibility =
                    if (loaded && images.isEmpty()) 0 else 8
                (fragment.binding.progress as ProgressBar).visibility =
                    if (status is ImageLoadStatus.Loading) 0 else 8
            }
            2 -> {
                // A null emission is ignored. A missing presenter also skips all rendering.
                val state = value as PlusViewState?
                val fragment = owner as ProfileFragment
                if (state != null) {
                    val viewModel = fragment.presenter
                    if (viewModel != null) {
                        val button = viewModel.binding.plusButton
                        // The singleton is matched by equality. Other PlusViewState subtypes leave
                        // the button in whatever visibility it already had.
                        if (state == PlusSingletonState) {
                            button.gone()
                        } else if (state is PlusButtonEnabledState) {
                            button.visible()
                            val count = state.pendingCreditsCount
                            // A count of exactly 1 selects one resource, and any other count,
                            // including 0, selects the other. The count is passed as a string
                            // format argument.
                            val labelRes = if (count == 1) 2131886511 else 2131886510
                            button.setLabel(viewModel.activity.getString(labelRes, count.toString()))
                            // Clicks are throttled to one per 500 ms. The handler captures the
                            // count from this emission, so each new emission registers a handler
                            // with the newer count.
                            button.onThrottledClick(500L, WalletClickHandler(viewModel, count))
                        }
                    }
                }
            }
            3 -> {
                val event = value as StateBase
                val dialog = owner as SettingsDialog
                if (event is ProjectsNoResultsState) {
                    // On SDK 33 and later, the storage result is reported as granted directly.
                    // Older versions go through the runtime request below.
                    if (Build.VERSION.SDK_INT >= 33) {
                        dialog.viewModel.onStoragePermissionResult(true)
                    } else {
                        requestPermission(
                            dialog.requireContext(),
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            ViewCallbacks(dialog, 7),
                            LambdaAction(dialog, 6),
                            ContinuePermissionAction
                        )
                    }
                } else if (event is EmptyState) {
                    // The dialog is dismissed before the navigator is told. With no navigator, the
                    // cancel callback is skipped.
                    dialog.dismiss()
                    dialog.navigator?.onCancel()
                } else if (event is ProjectsOfflineState) {
                    // Nothing happens when the binding is null. Otherwise the action is queued on
                    // the view and runs no sooner than 100 ms later, outside this callback.
                    dialog.binding?.let { it.view.postDelayed(DelayedAction(dialog, 0), 100L) }
                }
            }
            4 -> {
                // All rendering for this kind is delegated to the player view.
                CustomPlayerView.renderControlsState(owner as CustomPlayerView, value as ControlsState)
            }
            5 -> {
                val state = value as ConfirmationMailState
                val fragment = owner as ConfirmationMailFragment
                if (state is PendingConfirmationState) {
                    // The pending state changes no views and is only logged.
                    fragment.logger.log(message = "ConfirmationMailIsPendingState")
                } else if (state is ErrorConfirmationState) {
                    // The fades are started first, and the title, image and visibility changes
                    // below are applied immediately in this same call. The onEnd callbacks run
                    // later.
                    fragment.titleText?.fade(onEnd = ViewCallbacks(fragment, 8))
                    fragment.animationView?.fade(onEnd = FragmentActionLambda(fragment, 10))
                    fragment.titleText?.text = fragment.context?.getString(2131886351)
                    fragment.animationView?.setImageResource(2131231195)
                    fragment.emailText?.invisible()
                    fragment.descriptionText?.invisible()
                    fragment.logger.log(message = "ConfirmationMailErrorState")
                } else if (state is SuccessConfirmationState) {
                    // The animation is loaded and started only when the animation view exists.
                    fragment.animationView?.let {
                        it.setAnimation(2131820554)
                        it.playAnimation()
                    }
                    fragment.titleText?.fade(onEnd = LambdaSupplier(fragment, 12))
                    fragment.animationView?.fade(onEnd = FadeEndAction(fragment, 9))
                    fragment.titleText?.text = fragment.context?.getString(2131886357)
                    fragment.emailText?.fade(onEnd = FadeEndCallback(fragment, 10))
                    fragment.emailText?.text = fragment.context?.getString(2131886355)
                    fragment.descriptionText?.fade(onEnd = FadeEndListener(fragment, 5))
                    fragment.descriptionText?.visible()
                    fragment.descriptionText?.text = fragment.context?.getString(2131886356)
                    // The resend view is hidden only in the success path, and the error path
                    // leaves it as it was.
                    fragment.resendView?.invisible()

                    val action = CommentActionLambda(fragment, 4)
                    // The reveal runs after all text and visibility changes. Its end callback
                    // wraps the comment action, so that action fires only once the reveal
                    // finishes.
                    fragment.layout?.reveal(onEnd = NavigationHandler(fragment, action))

                    fragment.logger.log(message = "ConfirmationMailSuccessfullyState")
                }
            }
            6 -> {
                // A null emission is ignored, as is any PurchaseViewState subtype not matched
                // below.
                val state = value as PurchaseViewState?
                val dialog = owner as PurchaseCreditsDialog
                if (state != null) {
                    // The pending and auth-error states share the same rendering.
                    if (state is PendingState || state is ErrorAuthState) {
                        dialog.binding?.let { (it.c as ImageView).loadImage(2131231504) }
                        (dialog.binding?.b as TextView?)?.text = dialog.getString(2131886154)
                        (dialog.binding?.d as TextView?)?.text = dialog.getString(2131886153)
                        dialog.binding?.let { (it.d as TextView).visible() }
                        dialog.binding?.let { (it.e as LottieAnimationView).gone() }
                        dialog.binding?.let { (it.a as PrimaryButton).setupText(dialog.getString(2131887011)) }
                        // The style is applied after the text is set on the same PrimaryButton.
                        dialog.binding?.let { (it.a as PrimaryButton).applyStyle(2) }
                        // Each click builds a new LambdaAction and invokes it with the clicked
                        // view.
                        dialog.binding?.let { (it.a as PrimaryButton).setOnClickListener { view -> LambdaAction(dialog, 13)(view) } }
                    } else if (state is PurchaseValidationSuccessViewState) {
                        val checkoutManager = dialog.checkoutManager
                        // The navigation origin is converted before verification starts, and the
                        // dialog itself is passed along as the third argument.
                        val trackingSource = PriceConverter.toTrackingSource(dialog.navigationOrigin)
                        checkoutManager.verifyOnGooglePlay(state.purchaseDomain, trackingSource, dialog)
                    } else if (state is InitializingState) {
                        dialog.binding?.let { (it.c as ImageView).loadImage(2131231503) }
                        (dialog.binding?.b as TextView?)?.text = dialog.getString(2131886170)
                        (dialog.binding?.d as TextView?)?.text = dialog.getString(2131886169)
                        // This branch hides the PrimaryButton and shows the Lottie view, the
                        // reverse of the pending branch.
                        dialog.binding?.let { (it.d as TextView).visible() }
                        dialog.binding?.let { (it.a as PrimaryButton).gone() }
                        dialog.binding?.let { (it.e as LottieAnimationView).visible() }
                    } else if (state is PlusNoopViewState) {
                        // Both error paths use the same first resource. Only this one also passes
                        // a ScreenActionHandler, and the ErrorState path uses the two-argument
                        // call.
                        dialog.showErrorState(2131886174, 2131886173, ScreenActionHandler(dialog, 12))
                    } else if (state is ErrorState) {
                        dialog.showErrorState(2131886174, 2131886160)
                    }
                }
            }
            else -> {
                // This is the fallback for every unmatched kind. A null action is ignored.
                val action = value as DiscoverActionBase?
                val fragment = owner as DiscoverFragment
                if (action != null) {
                    // Both signals are matched by equality. Retry unfocuses the search bar and
                    // swaps the search decoration for the discover one, and Back does the opposite
                    // swap and then reapplies the categories view decoration.
                    if (action == DiscoverRetrySignal) {
                        (fragment.binding.searchBar as SearchBar).setIsFocused(false)
                        (fragment.binding.recyclerView as RecyclerView).removeItemDecoration(fragment.searchBehavior)
                        (fragment.binding.recyclerView as RecyclerView).addItemDecoration(fragment.discoverBehavior)
                    } else if (action == DiscoverBackSignal) {
                        (fragment.binding.recyclerView as RecyclerView).removeItemDecoration(fragment.discoverBehavior)
                        (fragment.binding.recyclerView as RecyclerView).addItemDecoration(fragment.searchBehavior)
                        (fragment.binding.categoriesView as SearchCategoriesAndCoursesView).setupDecoration()
                    }
                }
            }
        }
    }
}
