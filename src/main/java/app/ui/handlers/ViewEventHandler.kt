/*
 * Bundles many unrelated one-argument callbacks. The constructor fixes a target and a kind, and
 * invoke casts both target and the incoming event to the types the chosen branch expects, then
 * reacts, mostly on screens, dialogs and view models. Branch 0 returns the result of the stored
 * function, branch 4 returns a DisposeResult, and the rest return Unit. Any kind other than 0 to
 * 13 runs the Realm query branch. Several branches cast the event to View only to check its type
 * and then ignore the view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.purchase8.MediumType as PaymentMethod
import app.purchase8.CartItem
import cardform.AddCardEvent
import cardform.CardAdded
import checkout.TierPurchase
import com.google.android.material.tabs.TabLayout
import common.AlertDialogs
import core.BindingAction
import coursecontent.DownloadAnywayAction
import coursecontent.DownloadDialogActions
import coursedownload.DownloadState
import coursedownload.WrongNetworkToDownloadState
import dialogactions.ProfileDialogActions
import dispose.DisposeResult
import snackbar.SnackBarManager as SnackbarManager
import snackbar.show
import io.realm.RealmQuery
import kotlin.jvm.internal.Lambda
import logging.Logger
import login.LoginAction
import mycoursestabs.DownloadsTabEvent
import mycoursestabs.SelectFirstTab
import mycoursestabs.SelectSecondTab
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.community.presentation.view.PostDetailActivity
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity
import org.dalririx.plus.subscription.payment.presentation.ui.AddCardFragment
import org.dalririx.profile.presentation.dialogs.CopyrightImageDialog
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.progress.ProgressView
import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import owner.EffectOwner
import packs.PurchaseUnavailable
import payments.PaymentNavigator
import postactions.PostAction
import postdetail.ActionNotification
import postdetail.IconNotification
import postdetail.NotificationType
import postdetail.PlainNotification
import profile.ProfileEvent
import profile.ShowInfoDialog
import profile.ShowSnackbar
import reactive.Consumers
import state.EffectScope
import state.ValueState
import billing.BillingManager
import subscription.LoadingState

/**
 * Function1 implementations, selected by [kind] and applied to [target].
 */
class ViewEventHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(event: Any?): Any? {
        return when (kind) {
            0 -> {
                // Applies the function held by the state to the given value
                val state = target as ValueState<*>
                // Example: an event of Int 2 becomes 2.0f and is passed to the (Float) -> Float
                // the state holds. The state's value must be such a function, or the call fails.
                val threshold = (event as Number).toFloat()
                (state.value as (Float) -> Float).invoke(threshold)
            }
            1 -> {
                val result = event as LoadingState
                val success = result.isLoaded
                val target = target as ManageSubscriptionMainActivity
                val flag = result.hideImmediately
                // A loaded state with hideImmediately hides the progress view at once.
                if (success && flag) {
                    val binding = target.binding
                    val progressBar = binding.progressView as ProgressView
                    progressBar.hide()
                } else if (success && !flag) {
                    val binding = target.binding
                    val progressBar = binding.progressView as ProgressView
                    progressBar.hideDelayed(3000L)
                } else if (!success) {
                    val binding = target.binding
                    val progressBar = binding.progressView as ProgressView
                    progressBar.show()
                }
                Unit
            }
            2 -> {
                event as View
                val vm = PurchasePackButtonView.viewModelOf(target as PurchasePackButtonView)
                // Until the button has a view model, a click does nothing.
                if (vm != null) {
                    if (vm.canPurchase) {
                        val briraVio = vm.briraVio
                        // When briraVio is null, the product id falls back to an empty string and
                        // the bundle key to null.
                        val productId = briraVio?.productId ?: ""
                        val productType = CartItem.ProductType.COURSE_PACK
                        val bundle = TierPurchase.Params(productId, productType, briraVio?.bundleKey?.let { BillingManager.courseBundleKey(it) })
                        // The purchase runs through a subscription: success goes to
                        // BindingAction(vm, 2) and errors go to Consumers.ON_ERROR. The
                        // subscription is kept in vm.disposables.
                        val subscribeTo = vm.purchaseUseCase.execute(bundle).subscribe(BindingAction(vm, 2), Consumers.ON_ERROR)
                        vm.disposables.add(subscribeTo)
                    } else {
                        // When purchase isn't allowed, only an event is posted and nothing is
                        // bought.
                        vm.purchaseUnavailableEvents.setValue(PurchaseUnavailable)
                    }
                }
                Unit
            }
            3 -> {
                event as View
                val target = target as PurchaseDialog
                // Dismisses first, then notifies the listener if one is set.
                target.dismiss()
                target.listener?.onPurchaseDialogDismissed()
                Unit
            }
            4 -> {
                event as EffectScope
                val owner = target as EffectOwner
                // The effect scope is only type-checked; the returned DisposeResult wraps the
                // owner.
                DisposeResult(owner)
            }
            5 -> {
                event as View
                val dialog = target as CopyrightImageDialog
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, and that dismissal may be lost on restore.
                dialog.dismissAllowingStateLoss()
                Unit
            }
            6 -> {
                val event = event as NotificationType
                val target = target as PostDetailActivity
                // Each notification type shows a 5000 ms snackbar on the screen's root.
                // ActionNotification adds a second message and a PostAction click built from its
                // payload.
                if (event is ActionNotification) {
                    val state = target.snackbarManager
                    val error = target.screenBinding()
                    val title = target.getString(2131886340)
                    val message = target.getString(2131886642)
                    val dismissLabel = event.payload
                    val clickAction = PostAction(target, 0, dismissLabel)
                    SnackbarManager.show(state, -31194314, error.root, title, 5000, null, 0, message, clickAction, 48)
                } else if (event is PlainNotification) {
                    val state = target.snackbarManager
                    val error = target.screenBinding()
                    val title = target.getString(2131886340)
                    SnackbarManager.show(state, 2131886340, error.root, title, 5000, null, 0, null, null, 240)
                } else if (event is IconNotification) {
                    val state = target.snackbarManager
                    val error = target.screenBinding()
                    val title = target.getString(2131886341)
                    SnackbarManager.show(state, 2131886341, error.root, title, 5000, 2131231142, 0, null, null, 224)
                }
                Unit
            }
            7 -> {
                val state = event as ProfileEvent
                val target = target as ProfileActivity
                // Events are compared by equality. ShowInfoDialog opens an alert whose button runs
                // ProfileDialogActions.dismiss.
                if (state == ShowInfoDialog) {
                    val title = target.getString(2131886553)
                    val description = target.getString(2131886632)
                    AlertDialogs.show(target, null, title, description, ProfileDialogActions.dismiss, null, null, 176)
                } else if (state == ShowSnackbar) {
                    val state = target.snackbarManager
                    val error = target.binding
                    val title = target.getString(2131887226)
                    val layoutRes = error.coordinator
                    // The snackbar attaches to the binding's coordinator, so the binding must
                    // expose a CoordinatorLayout or the cast fails.
                    SnackbarManager.show(state, 2131887226, layoutRes as CoordinatorLayout, title, 5000, null, 0, null, null, 240)
                }
                Unit
            }
            8 -> {
                val method = event as AddCardEvent
                val target = target as AddCardFragment
                // Only CardAdded navigates; other AddCardEvent values are ignored.
                if (method is CardAdded) {
                    val navigator = target.navigator
                    // The added card is passed on with CREDIT_CARD as the payment method.
                    PaymentNavigator.navigate(navigator, null, method.card, PaymentMethod.CREDIT_CARD, 5)
                }
                Unit
            }
            9 -> {
                // A null download state is ignored, and so is any state other than
                // WrongNetworkToDownloadState.
                val error = event as DownloadState?
                if (error != null) {
                    val target = target as SelvoLiaContentFragment
                    if (error is WrongNetworkToDownloadState) {
                        val logger = target.logger
                        val tag = "=> WrongNetworkToDownloadState"
                        // The state is logged before the dialog, so it is recorded even when no
                        // dialog can be shown.
                        Logger.Writer.log(logger, null, tag, 5)
                        // A fragment that isn't attached returns a null context, and the dialog is
                        // skipped.
                        target.getContext()?.let { context ->
                            val title = target.getString(2131886119)
                            val message = target.getString(2131886118)
                            val actionLabel = target.getString(2131886131)
                            // Confirming runs DownloadAnywayAction with the download, lesson and
                            // course taken from the state. The other button runs
                            // DownloadDialogActions.cancel.
                            val callback = DownloadAnywayAction(target, error.download, error.lessonId, error.courseId)
                            AlertDialogs.show(context, title, message, actionLabel, callback, target.getString(2131886634), DownloadDialogActions.cancel, 192)
                        }
                    }
                }
                Unit
            }
            10 -> {
                event as View
                val target = target as ElveMexActivity
                // A tap on the view is handled as a system back press on the activity.
                target.onBackPressed()
                Unit
            }
            11 -> {
                event as View
                val target = target as LoginBottomSheetDialogFragment
                // The click is posted as BUTTON_CLICKED to the view model's navigation events
                // rather than handled here.
                target.viewModel.navigationEvents.setValue(LoginAction.BUTTON_CLICKED)
                Unit
            }
            12 -> {
                // Copies the layer properties from the modifier into the scope
                val control = event as androidx.compose.ui.graphics.GraphicsLayerScope
                val target = target as androidx.compose.ui.graphics.SimpleGraphicsLayerModifier
                // Every property listed is copied each time the block runs. A layer property left
                // off this list keeps whatever value the scope already had.
                control.scaleX = target.scaleX
                control.scaleY = target.scaleY
                control.alpha = target.alpha
                control.translationX = target.translationX
                control.translationY = target.translationY
                control.shadowElevation = target.shadowElevation
                control.rotationX = target.rotationX
                control.rotationY = target.rotationY
                control.rotationZ = target.rotationZ
                control.cameraDistance = target.cameraDistance
                control.transformOrigin = target.transformOrigin
                control.shape = target.shape
                control.clip = target.clip
                control.renderEffect = target.renderEffect
                control.ambientShadowColor = target.ambientShadowColor
                control.spotShadowColor = target.spotShadowColor
                control.compositingStrategy = target.compositingStrategy
                Unit
            }
            13 -> {
                // A null tab event is ignored.
                val event = event as DownloadsTabEvent?
                if (event != null) {
                    val target = target as MyCoursesDownloadsFragment
                    // SelectFirstTab is matched by type and SelectSecondTab by equality. Each
                    // selects tab 0 or tab 1 only if the layout has that tab.
                    if (event is SelectFirstTab) {
                        val tabLayout = target.requireBinding().tabLayout as TabLayout
                        val tab = tabLayout.getTabAt(0)
                        if (tab != null) {
                            tab.select()
                        }
                    } else if (event == SelectSecondTab) {
                        val tabLayout = target.requireBinding().tabLayout as TabLayout
                        val tab = tabLayout.getTabAt(1)
                        if (tab != null) {
                            tab.select()
                        }
                    }
                }
                Unit
            }
            else -> {
                // Filters the query by the lesson id held in target
                val query = event as RealmQuery<*>
                val lessonId = target as String
                // target must be a numeric string, or toInt throws NumberFormatException. For
                // example, "42" filters to lessonId == 42.
                val id = lessonId.toInt()
                // equalTo's return value is dropped, so the branch relies on it adding the
                // condition to the same query object.
                query.equalTo("lessonId", id)
                Unit
            }
        }
    }
}
