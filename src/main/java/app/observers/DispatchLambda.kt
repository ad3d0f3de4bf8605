/*
 * Routes one argument to one of eighteen screen-specific actions, chosen by actionId, so that one
 * class can serve as a LiveData observer, a one-argument function or a middleware factory. The
 * caller fixes target and actionId at construction. Each call casts target, and usually p1, to the
 * types that branch expects, so a mismatched pair fails with ClassCastException. onChanged
 * forwards straight to invoke, so observer use and direct calls behave the same. Branches 1 and 12
 * return the value they build or that the target function returns; every other branch returns
 * Unit.
 */
package app.observers

import androidx.lifecycle.Observer
import com.squareup.sqldelight.db.SqlCursor
import actions.ActionConsumer
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.DialogCallback
import choices.ChoiceAction
import app.binding.LayoutTeacherInfoBinding
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import app.profile2.ProfileScreenController
import app.billing.ContentError
import app.billing.ContentLoading
import app.billing.ContentState
import app.billing.ContentSuccess
import app.credits3.RedeemPlusCreditViewModel
import dialogs.DialogFactory
import app.state.BaseParcelableEvent
import app.state.EditorContentState
import app.state.SingletonParcelable
import app.model.filter.FilterBase
import handlers.FragmentCallback
import java.util.Objects
import kotlin.jvm.internal.Lambda
import app.action.CourseBaseState
import app.action.DismissDialogAction
import app.action.ExitAction
import app.listevents.AlreadyInListEventCompanion
import app.listevents.CourseAdditionFirstTryError
import app.listevents.CourseAdditionSecondTryError
import app.listevents.CourseAdditionSuccess
import app.listevents.CourseAlreadyInList
import app.listevents.ListEvent
import app.listevents.ListEventCompanion
import options.OptionAction
import org.dalririx.buttons.PrimaryButton
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.plus.subscription.manage.presentation.ui.UpgradeSubscriptionFragment
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.profile.presentation.views.ProfileCoursesFragment
import org.dalririx.progress.ProgressView
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.dalririx.search.presentation.views.SearchFilterDialog
import org.dalririx.social.presentation.views.FollowButton
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import prompts.PromptAction
import replies.ReplyAction
import store.MiddlewareStoreCreator
import app.subscription.state.LoadingViewState
import app.subscription.state.PaymentState
import app.subscription.state.UpgradeState
import support.SupportRequestConsumer
import app.events4.DismissState
import app.events4.RetryState
import app.events4.SimpleStateBase
import listeners.setGone
import listeners.setVisible
import listeners.showAlertDialog
import listeners.showGenericErrorDialog
import listeners.showToastDefault
import app.ui.startAnimationIfVisible
import app.ui.startFadeAnimation
import listeners.submitRenderables
import app.ui.submitRenderables
import wishlistactions.RetryAction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import androidx.compose.ui.geometry.Offset
import app.callbacks.d
import app.callbacks.k

/**
 * target is held as Any?, and its real type depends on actionId; arity 1 given to Lambda matches
 * the single-parameter invoke.
 */
class DispatchLambda(val target: Any?, val actionId: Int) : Lambda<Any?>(1), (Any?) -> Any?, Observer<Any?>
{
    /** As a LiveData observer: each value runs the same branch. */
    override fun onChanged(value: Any?) {
        // The result of invoke is discarded here, so the values built by branches 1 and 12 are
        // lost when this object is used as an observer.
        invoke(value)
    }

    override fun invoke(p1: Any?): Any?
    {
        // Any actionId above 16, and any negative one, falls to the else branch, which expects a
        // WishListAdditionDialog target and a ListEvent argument.
        return when (actionId)
        {
            // p1 is ignored; this branch only asks the project details view model to go back.
            0 ->
            {
                (target as ProjectActivity).detailsViewModel.goBack()
                Unit
            }
            1 ->
            {
                // p1 must be a three-argument function and target an array of one-argument
                // functions. The generic parameters of both casts are unchecked.
                MiddlewareStoreCreator(
                    p1 as Function3<Any?, Any?, Any?, Any?>,
                    target as Array<Function1<Any?, Any?>>
                )
            }
            2 ->
            {
                val state = p1 as UpgradeState
                val fragment = target as UpgradeSubscriptionFragment
                // Only these three UpgradeState subtypes are handled; any other state does
                // nothing. On success the toast shows the renewal date formatted as dd/MM/yyyy.
                if (state is UpgradeState.UpgradeSucceed) {
                    val context = fragment.requireContext()
                    val message = fragment.getString(
                        2131887068,
                        fragment.service.value.formatZonedDate(state.renewalAt, "dd/MM/yyyy")
                    )
                    showToastDefault(message, context)
                    fragment.upgradeViewModel.paymentState.k(PaymentState.PaymentProcessing)
                    fragment.upgradeViewModel.postResult(false)
                    // The screen is popped only after the toast and the view-model updates.
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                } else if (state is UpgradeState.UpgradeEmpty) {
                    // An empty result also posts false, but it keeps the screen open and shows a
                    // dialog instead of popping it.
                    fragment.upgradeViewModel.postResult(false)
                    fragment.showDialog()
                } else if (state is UpgradeState.UpgradeLoading) {
                    fragment.upgradeViewModel.loadingState.k(LoadingViewState(true, true))
                }
                Unit
            }
            3 ->
            {
                val dialog = target as PurchaseHelpDialog
                // The support request is sent only when the text field holds at least one
                // character; otherwise the branch does nothing.
                if (dialog.binding?.let { (it.p as EditText).text }.toString().length > 0) {
                    val viewModel = dialog.supportHelpViewModel.value
                    val subject = dialog.getString(2131886684)
                    val supportContent = dialog.binding?.let { (it.p as EditText).text }.toString()
                    val networkState = dialog.supportHelpViewModel.value.connectionState.d()
                    // A network type name is taken only from the two connected states; any other
                    // connection value is reported as "undefined".
                    val networkType = if (networkState is ConnectedWithGoodState) {
                        networkState.typeName
                    } else if (networkState is ConnectedWithMeteredState) {
                        networkState.typeName
                    } else {
                        "undefined"
                    }
                    // Loads the data the request needs, then sends the support request
                    val source = viewModel.repository.fetch()
                    // This consumer is passed to doOnSubscribe, so it runs when the subscription
                    // starts, before any result arrives.
                    val onSubscribe = ActionConsumer(viewModel, 3)
                    // On success, the fetched value goes to SupportRequestConsumer together with
                    // the subject, the typed text and the network type. Any error only posts an
                    // empty event.
                    val disposable = source.doOnSubscribe(onSubscribe).subscribe(
                        SupportRequestConsumer(viewModel, subject, supportContent, networkType),
                        { viewModel.postEmptyEvent() }
                    )
                    // Adding the disposable to the view model's collection lets the view model
                    // dispose of the request, rather than the dialog.
                    viewModel.disposables.add(disposable)
                    // The progress view is shown right after subscribing; nothing in this branch
                    // hides it again.
                    dialog.binding?.let { (it.q as ProgressView).setVisible() }
                }
                Unit
            }
            4 ->
            {
                // p1 must be a Compose Offset, which is passed on unchanged.
                val position = p1 as Offset
                (target as I.p0_2).a(position)
                Unit
            }
            5 ->
            {
                val state = p1 as CourseBaseState
                val activity = target as MiveRoActivity
                // ExitAction shows the purchase button. DismissDialogAction shows an untitled
                // alert whose callback is built with code 3. Other CourseBaseState values do
                // nothing.
                if (state is ExitAction) {
                    activity.showPurchaseButton()
                } else if (state is DismissDialogAction) {
                    val message = activity.getString(2131886553)
                    val positiveText = activity.getString(2131886632)
                    activity.showAlertDialog(null, message, positiveText, DialogCallback(activity, 3))
                }
                Unit
            }
            6 ->
            {
                val dialog = target as TeacherBioDialog
                val viewModel = dialog.viewModel
                // Ordinal 0 maps to false and 1 to true. Any other ordinal throws
                // NoWhenBranchMatchedException, so adding a third following state breaks this
                // branch.
                val isSelected = when ((dialog.binding.followLayout as LayoutTeacherInfoBinding).a.followingState.ordinal) {
                    0 -> false
                    1 -> true
                    else -> throw NoWhenBranchMatchedException()
                }
                // A missing teacher falls back to an empty id, so setFollowing still runs.
                val teacherId = dialog.params.teacher?.id ?: ""
                // The value passed is the state as read from the layout, not a toggled copy of it.
                viewModel.setFollowing(teacherId, isSelected)
                Unit
            }
            7 ->
            {
                val event = p1 as BaseParcelableEvent
                val dialog = target as EditorDialog
                // A content state hides the loader and renders its content, and the
                // SingletonParcelable marker shows the loader. Any other event is ignored.
                if (event is EditorContentState) {
                    dialog.binding.loadingView.setGone()
                    dialog.binding.editorView.submitRenderables(event.content, null)
                } else if (event == SingletonParcelable) {
                    dialog.binding.loadingView.setVisible()
                }
                Unit
            }
            8 ->
            {
                // p1 is ignored. requireContext throws if the fragment is not attached.
                val context = (target as ProfileCoursesFragment).requireContext()
                showGenericErrorDialog(context)
                Unit
            }
            9 ->
            {
                (target as ProfileScreenController).clearTabs()
                Unit
            }
            // DismissState and RetryState are compared by equality, so each acts as a single
            // marker value; other states do nothing.
            10 ->
            {
                val state = p1 as SimpleStateBase
                val activity = target as TaskContentActivity
                if (state == DismissState) {
                    (activity.binding.primaryButton as PrimaryButton).setVisible()
                } else if (state == RetryState) {
                    val snackBarManager = activity.snackBarManager.value
                    val rootView = activity.binding.rootView as ConstraintLayout
                    val message = activity.getString(2131887195)
                    // The same resource id serves both as the snackbar identifier and as the
                    // source of the message text.
                    snackBarManager.show(2131887195, rootView, message, actionIcon = 2131231170)
                }
                Unit
            }
            11 ->
            {
                val dialog = target as SearchFilterDialog
                // The callback receives the filter stored under FILTER_TYPE, or null if the
                // arguments or that entry are missing. The dialog is dismissed afterwards whether
                // or not a callback is set.
                dialog.rowsChangedCallback?.invoke(dialog.arguments?.getParcelable<FilterBase>("FILTER_TYPE"))
                dialog.dismiss()
                Unit
            }
            12 ->
            {
                // Maps the first two columns of the row
                val cursor = p1 as SqlCursor
                (target as (String, String) -> Any?).invoke(cursor.getString(0)!!, cursor.getString(1)!!)
            }
            13 ->
            {
                val resolutionId = p1 as String
                val resolutionHelper = (target as CustomPlayerView).videoSettingsViewModel.playerHelper.videoResolutionHelper
                // An unknown id yields null and skips the override, yet selectResolution below
                // still runs with that id.
                val resolution = resolutionHelper.resolutions[resolutionId]
                if (resolution != null) {
                    // Forces the video track of the chosen resolution on the first renderer
                    val trackSelector = resolutionHelper.trackSelector
                    val mappedTrackInfo = trackSelector.currentMappedTrackInfo
                    // Mapped track info is null until tracks are known, and in that case no
                    // override is applied.
                    if (mappedTrackInfo != null) {
                        val builder = trackSelector.parameters.buildUpon()
                        // Clearing the overrides for renderer 0 first makes the new override the
                        // only one, and re-enabling the renderer undoes any earlier disable.
                        builder.clearSelectionOverrides(0)
                        builder.setRendererDisabled(0, false)
                        // The override selects the resolution's track index inside track group 0
                        // of renderer 0.
                        builder.setSelectionOverride(0, mappedTrackInfo.getTrackGroups(0), com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(0, intArrayOf(resolution.trackIndex), 2))
                        // The whole built parameter set is applied in one call.
                        trackSelector.setParameters(builder.build())
                    }
                }
                resolutionHelper.selectResolution(resolutionId)
                Unit
            }
            14 ->
            {
                // This branch only checks that plusTracking is non-null. It throws
                // NullPointerException otherwise and has no other effect.
                Objects.requireNonNull((target as RedeemPlusCreditViewModel).plusTracking)
                Unit
            }
            15 ->
            {
                val state = p1 as ContentState
                val fragment = target as BuyCreditPacksBottomSheetDialogFragment
                // An error shows an alert whose confirm callback is FragmentCallback with code 6.
                // Loading shows the progress view and hides the content.
                if (state == ContentError) {
                    val activity = fragment.requireActivity()
                    val title = fragment.getString(2131886645)
                    val message = fragment.getString(2131886553)
                    val positiveText = fragment.getString(2131886632)
                    activity.showAlertDialog(title, message, positiveText, FragmentCallback(fragment, 6))
                } else if (state == ContentLoading) {
                    fragment.binding.progressView.setVisible()
                    fragment.binding.contentView.setGone()
                } else if (state is ContentSuccess) {
                    fragment.binding.listView.submitRenderables(state.renderables, null)
                    fragment.binding.progressView.startAnimationIfVisible()
                    val contentView = fragment.binding.contentView
                    // The content fades in only when it is not already visible, so repeated
                    // successes don't replay the fade.
                    if (contentView.visibility != View.VISIBLE) {
                        contentView.startFadeAnimation()
                    }
                }
                Unit
            }
            16 ->
            {
                (target as PlusWalletDialog).dismiss()
                // p1 is ignored.
                Unit
            }
            else -> {
                val event = p1 as ListEvent
                val dialog = target as WishListAdditionDialog
                // The checks run in order, so an event matching several types takes the first
                // match. Each snackbar id adds listId to a resource id: for example, listId 7
                // gives the base id plus 7. Different lists get separate snackbars, and repeated
                // events for the same list share one.
                if (event is CourseAdditionFirstTryError) {
                    val listId = event.listId
                    val snackbarHelper = dialog.snackbarHelper
                    val binding = dialog.binding
                    val message = dialog.getString(2131887513, event.listName)
                    val buttonText = dialog.getString(2131886642)
                    // A first failure offers a retry button bound to the dialog and the list id; a
                    // second failure shows the same message without a retry.
                    val retryAction = RetryAction(dialog, listId)
                    snackbarHelper.show(
                        2131887513 + listId,
                        binding.a as ConstraintLayout,
                        message,
                        5000,
                        buttonText = buttonText,
                        action = retryAction
                    )
                } else if (event is CourseAdditionSecondTryError) {
                    val listId = event.listId
                    val snackbarHelper = dialog.snackbarHelper
                    val binding = dialog.binding
                    val message = dialog.getString(2131887513, event.listName)
                    snackbarHelper.show(listId + 2131887515, binding.a as ConstraintLayout, message, 5000)
                } else if (event is CourseAdditionSuccess) {
                    // On success, the list name is reported to the optional callback before the
                    // dialog is dismissed.
                    dialog.onItemSelected?.invoke(event.listName)
                    dialog.dismiss()
                } else if (event is AlreadyInListEventCompanion) {
                    // Builds a non-cancelable option dialog with a negative button. Its first and
                    // third listener slots get actions built with codes 3 and 8, both holding the
                    // addition dialog.
                    val builder = MultipleOptionDialog.Builder()
                    builder.title = null
                    builder.primaryText = 2131887523
                    builder.secondaryText = 2131887522
                    builder.negativeButton(2131886632)
                    builder.cancelable = false
                    val optionDialog = builder.build()
                    optionDialog.setListeners(
                        OptionAction(optionDialog, 3, dialog),
                        null,
                        ChoiceAction(optionDialog, 8, dialog),
                        null
                    )
                    // The option dialog is shown through the child fragment manager under the tag
                    // WishListAdditionDialog.
                    optionDialog.show(dialog.childFragmentManager, "WishListAdditionDialog")
                } else if (event is CourseAlreadyInList) {
                    val listId = event.listId
                    val snackbarHelper = dialog.snackbarHelper
                    val binding = dialog.binding
                    val message = dialog.getString(2131887515)
                    snackbarHelper.show(2131887515 + listId, binding.a as ConstraintLayout, message, 5000)
                } else if (event is ListEventCompanion) {
                    // ListEventCompanion gets a factory-built dialog wired to a prompt action and
                    // a reply action.
                    val optionDialog = DialogFactory.create()
                    optionDialog.setListeners(
                        PromptAction(optionDialog, 5, dialog),
                        ReplyAction(optionDialog, 4, dialog)
                    )
                    optionDialog.show(dialog.childFragmentManager, "WishListAdditionDialog")
                }
                // Any other ListEvent does nothing.
                Unit
            }
        }
    }
}
