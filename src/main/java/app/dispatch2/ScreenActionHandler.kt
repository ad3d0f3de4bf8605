/*
 * Turns one class into many different one-argument callbacks: each instance pairs a captured
 * target object with an integer action code, and invoke picks the branch for that code. Each
 * branch casts both the argument and the target to the types that branch expects, then drives UI,
 * billing, analytics, Compose inspection or Realm code on that target. No state is shared between
 * branches or between calls; everything a branch needs comes from the target and the argument.
 * Every branch returns Unit, except action 8, which returns a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.tooling.data.UiToolingDataApi::class)

package app.dispatch2

import android.animation.ArgbEvaluator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTarget
import app.action.LandingToolbarState
import app.action.ViewMode
import app.animation.AnimationHolder
import app.animation.AnimationVector
import app.callbacks3.Callback
import app.callbacks.DispatchingCallback2
import app.categories.ElveMexBaseState
import app.compose.ComposeNode
import app.domain.model.PlanPrice
import app.lesson.download.HideLoading
import app.payment.analytics.PaymentAnalytics
import app.payment.analytics.PlanTypeMapper
import app.plus.ToolbarViewState
import app.purchase3.AlsalorPackEventIdle
import app.screen.state.ErrorState
import app.screen.state.FinishState
import app.screen.state.LoadingState
import app.screen.state.ScreenState
import app.subscription.state.PaymentState
import app.textfield.ActionLambda
import app.ui.callbacks.ViewActions
import app.ui.handlers.DispatchLambda
import app.ui.listeners.DialogClickLambda
import app.ui.showAlertDialog
import app.ui.showToastDefault
import app.ui.highlightClickableText
import app.ui.setLightStatusBarMode
import billing.BillingManager
import checkout.ProductType
import checkout.TierPurchaseParams
import course.landing.listeners.ClickAction
import io.realm.Case
import io.realm.RealmQuery
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import login.ui.EmptyStateB
import auth3.DEFAULT
import rx.ErrorLogger
import wishlist.listeners.ReceiverReference
import app.billing.state.BillingProcessNotStarted
import app.billing.state.BillingProcessStarted
import app.billing.state.BillingProcessState
import org.dalririx.R
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.courses_landing.course_reviews.presentation.view.ReviewsDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.payments.credits.ui.dialogs.CancelClickAction
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import org.dalririx.plus.subscription.landing.presentation.ui.PlusSubscriptionDialog
import org.dalririx.plus.subscription.manage.presentation.ui.PaymentMethodsFragment
import org.dalririx.purchase_button.presentation.view.PurchaseAlsalorPackButtonView
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

// Runs the handler selected by [action] against [target] with the given argument.
class ScreenActionHandler(
    private val target: Any,
    private val action: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Both casts in a branch are unchecked, so the code passed at construction must match the
     * argument type the caller delivers. Pairing a code with the wrong target or argument throws
     * ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val state = p1 as PaymentState
                val fragment = target as PaymentMethodsFragment
                // Only the completed and failed payment states react. Both post the result with
                // fireUpdateEvent set to false. Completion then shows a success toast, failure
                // shows the fragment's dialog, and any other state is ignored.
                if (state is PaymentState.PaymentCompleted) {
                    with(fragment) {
                        viewModel.postResult(fireUpdateEvent = false)
                        val context = requireContext()
                        showToastDefault(getString(R.string.msg_payment_success_dialog_title), context)
                    }
                } else {
                    if (state is PaymentState.PaymentFailed) {
                        fragment.viewModel.postResult(fireUpdateEvent = false)
                        fragment.showDialog()
                    }
                }
            }
            1 -> {
                val view = p1 as View
                (target as PurchaseAlsalorPackButtonView).viewModel?.let { vm ->
                    vm.planEvents.value = AlsalorPackEventIdle
                    val checkoutId = vm.selectedPlan?.packId.orEmpty()
                    // The bundle key is derived from the selected plan's final price tier stem,
                    // and the checkout id from its pack id. Both read through the nullable
                    // selected plan.
                    val params = TierPurchaseParams(checkoutId, ProductType.COURSE_PACK, BillingManager.courseBundleKey(vm.selectedPlan?.finalPriceTierStem))
                    // A successful order goes to DispatchingCallback2 with code 3 on the same view
                    // model, and errors go to ErrorLogger.onError.
                    val disposable = vm.createOrder.invoke(params).subscribe(
                        DispatchingCallback2(vm, 3),
                        ErrorLogger.onError
                    )
                    // The subscription is kept in the view model's disposables, so its lifetime is
                    // tied to that collection rather than to this click.
                    vm.disposables.add(disposable)
                }
            }
            2 -> {
                val view = p1 as View
                (target as PurchaseDialog).dismiss()
            }
            3 -> {
                val screenState = p1 as ScreenState
                val activity = target as WishListDetailActivity
                // The states are compared by equality with single instances. Loading shows the
                // removal-error snackbar with an action button whose listener targets the
                // activity. Error shows the same message without an action, and Finish closes the
                // activity. Any other state does nothing.
                if (screenState == LoadingState) {
                    activity.snackbarManager.showFailed(
                        R.string.wishlist_remove_item_error,
                        activity.binding.root,
                        activity.getString(R.string.wishlist_remove_item_error),
                        5000,
                        actionText = activity.getString(2131886642),
                        actionListener = ReceiverReference(0, activity)
                    )
                } else {
                    if (screenState == ErrorState) {
                        activity.snackbarManager.showFailed(
                            R.string.wishlist_remove_item_error,
                            activity.binding.root,
                            activity.getString(R.string.wishlist_remove_item_error),
                            5000
                        )
                    } else {
                        if (screenState == FinishState) {
                            activity.finish()
                        }
                    }
                }
            }
            4 -> {
                val toolbarState = p1 as LandingToolbarState
                val activity = target as MiveRoActivity
                val drawable: Drawable?
                if (toolbarState.isAddToWishListEnabled) {
                    drawable = ContextCompat.getDrawable(activity, org.dalririx.courses_landing.R.drawable.ic_wishlist)
                    ToolbarCustom.applyDrawable(drawable, activity.binding.toolbar.info?.secondDrawable, activity.binding.toolbar.info?.thirdDrawable, false)
                } else {
                    ToolbarCustom.applyDrawable(null, activity.binding.toolbar.info?.secondDrawable, activity.binding.toolbar.info?.thirdDrawable, false)
                }
                activity.binding.toolbar.setTitleAlpha(toolbarState.titleAlpha)
                val course = toolbarState.course
                activity.binding.toolbar.setupTitle(course.title)
                val viewMode = toolbarState.viewMode
                // Default mode sets a flat nude background. Black mode blends colours by progress.
                // Any other mode leaves the background, title and icon colours as they were.
                if (viewMode is ViewMode.DefaultMode) {
                    activity.binding.toolbar.setupBackgroundColor(ContextCompat.getColor(activity, org.dalririx.courses_landing.R.color.dmk_nude))
                } else {
                    if (viewMode is ViewMode.BlackMode) {
                        val evaluator = ArgbEvaluator()
                        val startColor = ContextCompat.getColor(activity, org.dalririx.courses_landing.R.color.dmk_black)
                        val endColor = ContextCompat.getColor(activity, org.dalririx.courses_landing.R.color.dmk_nude)
                        // ArgbEvaluator interpolates each ARGB channel linearly, and the two calls
                        // run in opposite directions. At progress 0 the background is black and
                        // the icons are nude; at progress 1 they are swapped; at 0.5 both are the
                        // midpoint blend of the two colours.
                        val animatedBgColor = evaluator.evaluate(viewMode.colorChangeProgress, startColor, endColor) as Int
                        val animatedIconColor = evaluator.evaluate(viewMode.colorChangeProgress, endColor, startColor) as Int
                        activity.binding.toolbar.setupBackgroundColor(animatedBgColor)
                        activity.binding.toolbar.setTitleFontColor(animatedIconColor)
                        activity.binding.toolbar.setIconsColorFilter(animatedIconColor)
                        // The status bar takes the same animated background colour, and its light
                        // or dark icon mode follows the view mode's flag.
                        activity.window.statusBarColor = animatedBgColor
                        setLightStatusBarMode(activity, viewMode.isLightStatusBar)
                    }
                }
                // The click listeners are reattached on every toolbar state update. A course
                // without a URL passes an empty fallback instead of null.
                activity.binding.toolbar.setSecondDrawableRightOnClickListener(ClickAction(activity, 0, course.url ?: ""))
                activity.binding.toolbar.setFirstDrawableRightOnClickListener(DispatchLambda(activity, 2, course))
            }
            5 -> {
                val text = p1 as String
                (target as Callback).invoke()
            }
            6 -> {
                val planPrice = p1 as PlanPrice
                val tracker = (target as PaymentAnalytics).eventTracker
                // The plan type is mapped before tracking, so the event carries the mapper's value
                // and not the raw planType of the PlanPrice.
                val planType = PlanTypeMapper.map(planPrice.planType)
                tracker.track(
                    AnalyticsTarget,
                    "payment_process_started",
                    "plan_type" to planType,
                    "product_type" to "plan"
                )
            }
            7 -> {
                val state = p1 as BillingProcessState
                val dialog = target as AlsalorBundlePurchaseDialog
                // A started process launches the purchase flow, holding the dialog's activity only
                // through a WeakReference. A not-started process shows the missing Play services
                // alert instead, and other states are ignored.
                if (state is BillingProcessStarted) {
                    dialog.billingClient.launchPurchaseFlow(WeakReference(dialog.activity), state.purchaseDomain)
                } else {
                    if (state is BillingProcessNotStarted) {
                        dialog.requireContext().showAlertDialog(
                            title = dialog.getString(R.string.google_play_services_missing_title),
                            message = dialog.getString(R.string.google_play_services_missing_message),
                            positiveButtonText = dialog.getString(R.string.google_play_ok)
                        )
                    }
                }
            }
            8 -> {
                val node = p1 as ComposeNode
                val adapter = target as ComposeViewAdapter
                // The node matches when it is not named "remember" and carries design info for the
                // adapter. Because of short-circuiting, hasDesignInfo is never called on a node
                // named "remember" itself.
                val result = node.name != "remember" && hasDesignInfo(adapter, node)
                if (!result) {
                    // Otherwise a direct "remember" child has to match
                    val childNodes: Iterable<ComposeNode> = node.children
                    // For example, a "remember" node with no design info of its own still matches
                    // if one direct child named "remember" has it. Grandchildren are not searched.
                    return childNodes.any { child: ComposeNode ->
                        child.name == "remember" && hasDesignInfo(adapter, child)
                    }
                }
                return result
            }
            9 -> {
                val p = p1 as AnimationVector
                val holder = target as AnimationHolder
                // The controller is fetched from the provider on each invocation, then started
                // with the vector and an ActionLambda tagged "TargetBasedAnimation".
                val controller = holder.controllerProvider.invoke()
                controller.start(p, ActionLambda(controller, 2, "TargetBasedAnimation"))
            }
            10 -> {
                val state = p1 as ElveMexBaseState
                val activity = target as ElveMexActivity
                // The state argument is not read. Every call shows the same takeover dialog, with
                // the positive and negative buttons routed back to the activity through codes 9
                // and 10.
                activity.showAlertDialog(
                    title = activity.getString(R.string.takeover_available_title),
                    message = activity.getString(R.string.takeover_available_description),
                    positiveButtonText = activity.getString(R.string.btn_takeover_see_mycourses),
                    positiveButtonClickListener = DialogClickLambda(activity, 9),
                    negativeButtonText = activity.getString(R.string.btn_takeover_stay),
                    negativeButtonClickListener = ViewActions(activity, 10)
                )
            }
            11 -> {
                val button = p1 as View
                val dialog = target as LoginBottomSheetDialogFragment
                (dialog.viewModel.events as MutableLiveData<Any?>).value = EmptyStateB.DEFAULT
            }
            12 -> {
                val priceView = p1 as TextView
                val dialog = target as PurchaseCreditsDialog
                val insuranceText = dialog.getString(R.string.dalririx_coins_credits_warranty)
                // The warranty string is highlighted inside the price view in orange, and clicking
                // it runs CancelClickAction on the dialog.
                highlightClickableText(
                    priceView,
                    text = insuranceText,
                    highlightedTextColor = ContextCompat.getColor(priceView.context, org.dalririx.payments.R.color.dmk_orange_500),
                    action = CancelClickAction(dialog)
                )
            }
            13 -> {
                val closeButton = p1 as View
                val dialog = target as ReviewsDialog
                // The dialog is dismissed through its tag rather than through dismiss(), so the
                // tag must match the one used when it was shown.
                dialog.dismissDialogByTag("ReviewsDialog")
            }
            14 -> {
                val deleteDownloadsButton = p1 as View
                val activity = target as DownloadLessonsActivity
                // The debug log is written before the confirmation dialog opens; deletion itself
                // is left to that dialog.
                activity.logger.logDebg(message = "=> onDeleteAllDownloads")
                activity.showDeleteDownloadsDialog()
            }
            15 -> {
                val retryButton = p1 as View
                val fragment = target as MyCoursesDownloadsFragment
                // Only the first DownloadsFragment found in the parent fragment manager gets the
                // HideLoading event. When none is attached, the retry click has no effect.
                val dfrag = fragment.parentFragmentManager.fragments.filterIsInstance<DownloadsFragment>().firstOrNull()
                if (dfrag != null) {
                    dfrag.viewModel.events.value = HideLoading
                }
            }
            16 -> {
                val query = p1 as RealmQuery<*>
                // Here the target is the tier id string. The query is narrowed in place with a
                // case-sensitive equality filter on "tierId", and the query itself is not
                // returned.
                query.equalTo("tierId", target as String, Case.SENSITIVE)
            }
            17 -> {
                val state = p1 as ToolbarViewState
                val dialog = target as PlusSubscriptionDialog
                val backgroundView: View = dialog.binding.toolbar.noRoundedCornersBackground
                // The background alpha is copied straight from the state, so any animation comes
                // from the state producer emitting successive values.
                backgroundView.alpha = state.noRoundedCornersBackgroundAlpha
            }
            else -> {
                // Every code outside 0 to 16 lands here. The argument must be a Throwable and the
                // target a Continuation of Unit, which is resumed with a successful Unit.
                val e = p1 as Throwable
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            }
        }
        // Action 8 returns early with its Boolean, so every other branch reaches this shared Unit
        // result.
        return Unit
    }
}
