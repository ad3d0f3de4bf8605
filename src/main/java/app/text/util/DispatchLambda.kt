/*
 * Routes a single (Any?) -> Any? function to one of twenty numbered handlers plus a fallback, so
 * one class can act as the listener for many unrelated screens. Each call casts target, and
 * usually input, to the types its case expects, then drives that object: it shows dialogs, toggles
 * views, submits list data, starts a plan change or payment, or adds a filter to a database query.
 * The caseIndex set at construction fixes those casts, so a mismatched target or input fails with
 * a ClassCastException only when the function is invoked. Every case returns Unit except case 4,
 * which returns a Boolean.
 */
package app.text.util

import analytics.ViewActionLambda
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.BoundCallback
import Bq.ObfuscatedBinder
import app.binding.LayoutTeacherInfoBinding
import comments.CommentsViewState
import comments.IdleViewState
import comments.ReplyIdleViewState
import app.comments.CommentsNoOpCallback
import common.ContentHolder
import common.FragmentAction
import app.course.state.ContentState
import app.screens.NoOpUnitAction
import downloads.DownloadEmptyViewState
import app.viewstate.DownloadSuccessViewState
import downloads.DownloadViewState
import app.state.AddImageToExistingRow
import editor.EditorEvent
import app.state.ImageLimitExceededState
import app.state.ImageRetryState
import app.state.PostsLoadingState
import errors.ErrorLogger
import app.ui.callbacks.FollowState
import following.FollowingAlertAction
import holders.MergedHolder
import io.realm.RealmQuery
import app.course.item.LambdaSupplier
import app.callbacks2.MultiCallback
import app.binding.emptyState
import app.binding.recyclerView
import org.dalririx.R
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.community.presentation.view.customviews.FullContentView
import org.dalririx.courses_landing.course_detail.presentation.view.DetailCourseDialog
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.downloads.presentation.views.DownloadLessonsActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.manage.presentation.ui.UpgradeSubscriptionFragment
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import org.dalririx.profile.presentation.views.FollowingFragment
import org.dalririx.progress.ProgressView
import org.dalririx.projects.presentation.dravetia.view.DraveTiaActivity
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetModalDialogFragment
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.social.presentation.views.FollowButton
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import app.purchases.ui.PlanRow
import project.comment.events.ProjectCommentEvent
import app.purchase9.PurchaseCompletion
import app.purchase6.PurchaseHelpDoneEvent
import purchasehelp.PurchaseHelpEvent
import app.purchase6.PurchaseHelpIdleEvent
import app.purchase6.PurchaseHelpSuccessViewEvent
import reactive.DoOnEventOperation
import reactive.FlatMapOperation
import rxutil.RxUtils
import share.ShareEvent
import signal.CompletionSignal
import app.teacher.state.PageState
import app.subscription.upgrade.PlanUpgradeViewModel
import app.subscription.state.PlanState
import app.subscription.state.UpgradeState
import view.ViewCallbacks
import app.ui.animateLayoutTransition
import app.ui.setGone
import app.ui.setVisible
import app.ui.shareText
import app.ui.showAlertDialog
import viewext.showDefaultError
import viewext.startAnimationWithDefaults
import app.ui.submitRenderables
import wishlist.WishListEmpty
import wishlist.WishListLoaded
import wishlist.WishListState

// Runs one of several callback bodies, chosen by caseIndex, against target.
class DispatchLambda(
    val target: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Unchecked casts are suppressed because case 4 treats input as MutableList<Any?> and the
     * fallback treats target as Collection<Int>. Element types cannot be checked at run time, so a
     * wrong element type surfaces only later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // Case 0 ignores input and only calls complete on the CompletionSignal target.
        0 -> {
            (target as CompletionSignal).complete()
            Unit
        }
        1 -> {
            // Case 1 forwards the project comment event to the activity unchanged.
            val event = input as ProjectCommentEvent
            val activity = target as ProjectActivity
            activity.onCommentEvent(event)
            Unit
        }
        2 -> {
            // Case 2 starts a plan change for the plan the user has selected, if there is one.
            val fragment = target as UpgradeSubscriptionFragment

            val viewModel = fragment.manageViewModel as PlanUpgradeViewModel
            // planId stays null unless the current plan state is PlanSuccess and at least one
            // PlanRow in its renderables is selected. With several selected rows, the first in
            // list order wins.
            val state = viewModel.mutablePlans.currentValue()
            val planId = (state as? PlanState.PlanSuccess)?.let {
                it.renderables.filterIsInstance<PlanRow>().firstOrNull { s -> s.isSelected }?.planId
            }
            // With no selected plan nothing is subscribed, so the call does nothing.
            if (planId != null) {
                val useCase = viewModel.changePlanSubscription
                // The use case's source is fetched and flat-mapped twice, with the second step
                // carrying planId. The result is then prepared and combined with the use case's
                // scheduler through RxUtils.withScheduler.
                val source = FlatMapOperation(useCase.source.fetch(), BoundCallback(useCase, 19))
                val scheduled = RxUtils.withScheduler(
                    RxUtils.prepare(FlatMapOperation(source, MergedHolder(useCase, 6, planId))),
                    useCase.scheduler,
                )
                // The event hook pushes UpgradeLoading into mutableUpgradeEvents. Results go to a
                // binder built on the view model, and errors go to ErrorLogger.ON_ERROR.
                val disposable = DoOnEventOperation(scheduled) { viewModel.mutableUpgradeEvents.setValue(UpgradeState.UpgradeLoading) }
                    .subscribe(ObfuscatedBinder(viewModel, 2), ErrorLogger.ON_ERROR)
                // The disposable is kept in the view model's disposables, so the subscription can
                // be cleared together with that collection.
                viewModel.disposables.add(disposable)
            }
            Unit
        }
        3 -> {
            // Case 3 reacts to purchase help events. Any event other than the three checked below
            // leaves the dialog unchanged.
            val event = input as PurchaseHelpEvent
            val dialog = target as PurchaseHelpDialog
            if (event is PurchaseHelpSuccessViewEvent) {
                // When binding is null, the progress view update is skipped, but the dismissal and
                // the alert still run.
                dialog.binding?.let { (it.q as ProgressView).showLoadedState() }
                dialog.dismissDialogByTag("PurchaseHelpDialog")
                // The confirmation message is formatted with the email carried by the success
                // event, and NoOpUnitAction is passed as the button action.
                dialog.requireActivity().showAlertDialog(
                    dialog.getString(R.string.your_issue_was_submitted),
                    dialog.getString(R.string.your_issue_was_submitted_message, event.email),
                    dialog.getString(R.string.done),
                    NoOpUnitAction,
                )
            } else if (event == PurchaseHelpIdleEvent) {
                dialog.binding?.let { (it.q as ProgressView).showLoadedState() }
                dialog.requireActivity().showDefaultError()
            } else if (event == PurchaseHelpDoneEvent) {
                // On the done event, the progress view is told to show after a 3000 ms delay
                // instead of switching to the loaded state.
                dialog.binding?.let { (it.q as ProgressView).showAfterDelay(3000L) }
            }
            Unit
        }
        4 -> {
            // Case 4 appends the current entry's content to the list passed as input and reports
            // whether it did. It returns true when an entry exists, and false when currentEntry
            // returns null, leaving the list untouched.
            val contentList = input as MutableList<Any?>
            val holder = target as ContentHolder
            if (holder.currentEntry() != null) {
                // currentEntry is called a second time here. The non-null assertion relies on it
                // returning the same non-null entry as in the check above.
                val entry = holder.currentEntry()!!
                contentList.add(entry.content)
                true
            } else {
                false
            }
        }
        5 -> {
            // Case 5 submits either the real list or the skeleton list to the recycler. Because
            // the when is an expression with no else branch, Success and Loading are the only
            // ContentState cases it can receive.
            val contentState = input as ContentState
            val dialog = target as DetailCourseDialog
            val renderables = when (contentState) {
                is ContentState.Success -> contentState.renderableList
                is ContentState.Loading -> contentState.renderableSkeletonList
            }
            // If binding or its recyclerView is null, nothing is submitted.
            dialog.binding?.recyclerView?.submitRenderables(renderables, null)
            Unit
        }
        6 -> {
            // Case 6 sets the teacher's follow button from the page state. Loading shows it as
            // following, Error shows it as not following, Empty hides it, and any other state
            // leaves it as it is.
            val state = input as PageState
            val dialog = target as TeacherBioDialog
            when (state) {
                PageState.Loading -> {
                    (dialog.binding.followButtonContainer as LayoutTeacherInfoBinding).a.setVisible()
                    (dialog.binding.followButtonContainer as LayoutTeacherInfoBinding).a.setFollowingState(FollowState.FOLLOWING)
                }
                PageState.Empty -> {
                    (dialog.binding.followButtonContainer as LayoutTeacherInfoBinding).a.setGone()
                }
                PageState.Error -> {
                    (dialog.binding.followButtonContainer as LayoutTeacherInfoBinding).a.setVisible()
                    (dialog.binding.followButtonContainer as LayoutTeacherInfoBinding).a.setFollowingState(FollowState.NOT_FOLLOWING)
                }
                else -> {}
            }
            Unit
        }
        7 -> {
            // Case 7 maps editor events to dialog actions. Events matching none of the four
            // branches are ignored.
            val editorState = input as EditorEvent
            val dialog = target as EditorDialog
            when {
                editorState == ImageRetryState -> {
                    dialog.showErrorDialog(dialog.getString(R.string.retry_image_upload_message))
                }
                editorState is ImageLimitExceededState -> {
                    // The limit is inserted as text; for example, a limit of 5 appears as "5" in
                    // the message.
                    val message = dialog.getString(R.string.number_of_image_upload_exceeded, editorState.limit.toString())
                    dialog.showErrorDialog(message)
                }
                editorState == PostsLoadingState -> {
                    // For this event, canPublish is updated with null before the picker opens. For
                    // AddImageToExistingRow below, the picker opens first, and the update then
                    // carries that row's adapter position.
                    dialog.viewModel.mutableCanPublish.update(null)
                    dialog.openImagePicker()
                }
                editorState is AddImageToExistingRow -> {
                    dialog.openImagePicker()
                    dialog.viewModel.mutableCanPublish.update(editorState.adapterPosition)
                }
            }
            Unit
        }
        8 -> {
            // Case 8 ignores input. A non-null, non-empty translation is shown directly. A null or
            // empty one makes the translation view animate in and asks the content listener to
            // retry.
            val fullContentView = target as FullContentView
            val translatedHtml = fullContentView.translatedContent
            if (!translatedHtml.isNullOrEmpty()) {
                fullContentView.showTranslatedContent()
            } else {
                fullContentView.translationView?.showWithAnimation()
                fullContentView.contentListener?.onRetry()
            }
            // Loading is cleared on both paths, so the listener receives setLoading(false) even
            // right after a retry request.
            fullContentView.contentListener?.setLoading(false)
            Unit
        }
        9 -> {
            // Case 9 ignores input and asks the user to confirm an unfollow, passing
            // FollowingAlertAction as the accept action.
            val fragment = target as FollowingFragment
            fragment.requireContext().showAlertDialog(
                fragment.getString(R.string.unfollow_label),
                fragment.getString(R.string.unfollow_question),
                fragment.getString(R.string.accept),
                FollowingAlertAction,
            )
            Unit
        }
        10 -> {
            // Case 10 submits a payment only for CompletePurchase; other completions do nothing
            // here. Token, nonce and medium type are passed through in that order.
            val paymentAction = input as PurchaseCompletion
            val fragment = target as YourPurchaseFragment
            if (paymentAction is PurchaseCompletion.CompletePurchase) {
                fragment.getPurchaseViewModel().submitPayment(
                    paymentAction.paymentMethodToken,
                    paymentAction.paymentMethodNonce,
                    paymentAction.mediumType,
                )
            }
            Unit
        }
        11 -> {
            // Case 11 shares the event's text from the activity.
            val share = input as ShareEvent
            val activity = target as SelvoLiaActivity
            activity.shareText(share.text)
            Unit
        }
        12 -> {
            // Case 12 passes the same action id first to the player view and then to the controls
            // listener, which may be null.
            val actionId = input as String
            val playerView = target as CustomPlayerView
            playerView.onSettingsActionClicked(actionId)
            playerView.controlsListener?.onLinkClicked(actionId)
            Unit
        }
        13 -> {
            val fragment = target as LoginBottomSheetModalDialogFragment
            // With the flag off, no login is attempted. Instead the address of a web page that
            // includes the analytics language code is passed to the shared view model.
            if (fragment.loginViewModel.featureFlags.isEnabled("facebook_login_enabled")) {
                // The view model is told about the click before the login manager starts the
                // login. Only the "email" read permission is requested, and the fragment's
                // callbackManager is passed along.
                fragment.loginViewModel.onFacebookLoginClicked()
                fragment.loginManager.logInWithReadPermissions(
                    fragment,
                    fragment.callbackManager,
                    listOf("email"),
                )
            } else {
                (fragment.sharedViewModel as ViewCallbacks)
                    .onOpenUrl("https://www.courses.example/auth/password/new?facebook_origin=true&locale=${fragment.analytics.languageCode()}")
            }
            Unit
        }
        14 -> {
            // Case 14 ignores input and plays the layout's default animation only if layout is
            // non-null. Navigating up is routed through a FragmentAction that wraps the fragment
            // and a ViewActionLambda built from it.
            val fragment = target as ConfirmationMailFragment
            val onNavigateBackToMail = ViewActionLambda(fragment, 8)
            fragment.layout?.startAnimationWithDefaults(onNavigateUp = FragmentAction(fragment, onNavigateBackToMail))
            Unit
        }
        15 -> {
            // Case 15 ignores input. It runs a layout transition on the root ConstraintLayout with
            // the given resource id, a 500 ms duration and an accelerate-decelerate interpolator,
            // passing a LambdaSupplier over the fragment as the last argument. Nothing happens
            // when binding is null.
            val fragment = target as SignInFragment
            fragment.binding?.let { binding ->
                (binding.root as ConstraintLayout).animateLayoutTransition(
                    2131558687,
                    500L,
                    AccelerateDecelerateInterpolator(),
                    null,
                    LambdaSupplier(fragment, 13),
                )
            }
            Unit
        }
        // Case 16 ignores input and triggers the activity's back handling.
        16 -> {
            (target as DownloadLessonsActivity).onBackPressed()
            Unit
        }
        17 -> {
            // Case 17 handles two states. The idle state shows an alert with no title and
            // CommentsNoOpCallback as its action. The reply idle state shows a snackbar with a
            // duration argument of 5000. Any other state does nothing.
            val viewState = input as CommentsViewState
            val activity = target as DraveTiaActivity
            if (viewState == IdleViewState) {
                activity.showAlertDialog(
                    null,
                    activity.getString(R.string.action_mutation_error_message),
                    activity.getString(R.string.accept),
                    CommentsNoOpCallback,
                )
            } else if (viewState == ReplyIdleViewState) {
                activity.snackBarManager.value.show(
                    R.string.reply_deleted_message,
                    activity.binding.root,
                    activity.getString(R.string.reply_deleted_message),
                    5000,
                )
            }
            Unit
        }
        18 -> {
            // Case 18 accepts a null state and then does nothing; target is cast only once a state
            // is present.
            val state = input as DownloadViewState?
            if (state != null) {
                val fragment = target as DownloadsFragment
                when (state) {
                    is DownloadSuccessViewState -> {
                        // Success hides the empty view, shows the list and submits the downloads
                        // content. Empty does the reverse without calling submitRenderables, so
                        // the list's previous items are not cleared while it is hidden.
                        fragment.logger.log(message = "=> DownloadSuccessViewState")
                        ((fragment.binding.emptyState as MultiCallback).target as ConstraintLayout).setGone()
                        (fragment.binding.recyclerView as RecyclerView).setVisible()
                        (fragment.binding.recyclerView as RecyclerView).submitRenderables(state.downloadsContent, null)
                    }
                    is DownloadEmptyViewState -> {
                        fragment.logger.log(message = "DownloadEmptyViewState")
                        ((fragment.binding.emptyState as MultiCallback).target as ConstraintLayout).setVisible()
                        (fragment.binding.recyclerView as RecyclerView).setGone()
                    }
                    else -> {}
                }
            }
            Unit
        }
        19 -> {
            // Case 19 mirrors case 18 for wish lists. Loaded hides the empty view and submits the
            // renderables, Empty hides the list and shows the empty view, and other states change
            // nothing.
            val contentState = input as WishListState
            val dialog = target as WishListAdditionDialog
            when (contentState) {
                is WishListLoaded -> {
                    val renderables = contentState.renderables
                    val content = dialog.binding.emptyView.root as ConstraintLayout
                    content.setGone()
                    val itemRv = dialog.binding.recyclerView as RecyclerView
                    itemRv.setVisible()
                    itemRv.submitRenderables(renderables, null)
                }
                is WishListEmpty -> {
                    val recyclerView = dialog.binding.recyclerView as RecyclerView
                    recyclerView.setGone()
                    val contentVh = dialog.binding.emptyView.root as ConstraintLayout
                    contentVh.setVisible()
                }
                else -> {}
            }
            Unit
        }
        else -> {
            // The fallback covers every index above 19 and any negative one. target must be a
            // Collection<Int>, and it is passed to `in` on "id" as an array in iteration order.
            val q = input as RealmQuery<*>
            val ids = (target as Collection<Int>).toTypedArray()
            // The query is modified in place while the function still returns Unit, so callers
            // must keep their own reference to the query to use the added filter.
            q.`in`("id", ids)
            Unit
        }
    }
}
