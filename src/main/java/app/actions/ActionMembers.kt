package app.actions

import analytics.AnalyticsEvents
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download.events.InitDownloadCertificateResultSuccess
import app.downloads.viewmodel.DownloadsViewModel
import app.downloads.viewmodel.MyCoursesViewModel
import app.lesson.download.DownloadSelectionState.DownloadNormalState
import app.subscription.upgrade.ReplacePaymentMethodViewModel
import app.tracking9.EventTracker
import app.viewstate.MyCoursesViewState
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import databinding.FragmentManageSubscriptionBinding
import org.dalririx.floating_actions.presentation.view.FloatingActions
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import views.AbstractFrameView

/*
 * The screens' members under the names the branches of DispatchLambda read them by.
 */

/** The manage screens' progress, which the hosting activity's view model shows and hides. */
val ManageSubscriptionFragment.loadingController: Lazy<ReplacePaymentMethodViewModel>
    get() = activityViewModel<ReplacePaymentMethodViewModel>()

/** Shows ([loading]) or hides the manage screens' progress. */
fun ReplacePaymentMethodViewModel.setLoading(loading: Boolean) = postResult(loading)

/** The list of the user's subscriptions. */
val FragmentManageSubscriptionBinding.subscriptionList: RecyclerView get() = dialog

/** The button offered for a postponed subscription. */
val FragmentManageSubscriptionBinding.mainButton: View get() = selectCallback

/** The button offered for an active subscription. */
val FragmentManageSubscriptionBinding.secondaryButton: View get() = dismissCallback

/** The like option among the floating actions, if one was added. */
val FloatingActions.currentAction: AbstractFrameView? get() = findActionView()

/** A topic screen's floating actions; none while the screen has no views. */
val app.callbacks.ListScreenBinding?.floatingActions: FloatingActions? get() = this?.floatingActions

/** The analytics events tracker, as the downloads screen tracks its cancellations with it. */
val DownloadsFragment.tracker: Lazy<EventTracker> get() = inject()

/** Tracks the analytics event [eventName], with no properties. */
fun EventTracker.trackEvent(eventName: String) = track(AnalyticsEvents, eventName)

/** The downloads screen's view model, in call form. */
fun DownloadsFragment.getViewModel(): DownloadsViewModel = downloadsViewModel

/** The selection ends: the downloads list goes back to its normal state. */
fun DownloadsViewModel.clear() {
    mutableState2.value = DownloadNormalState(true)
}

/** The my-courses screen's view model, in call form. */
fun MyCoursesFragment.getMyCoursesViewModel(): MyCoursesViewModel = myCoursesViewModel

/** The my-courses list as last posted. */
val MyCoursesViewModel.currentState: MyCoursesViewState? get() = mutableState.value

/** Combines each certificate download step with the screen's state. */
val MyCoursesViewModel.certificateReducer: CertificateDownloadReducer get() = CertificateDownloadReducer

/** A certificate download that has just been started has come no way yet. */
val InitDownloadCertificateResultSuccess.progress: Int get() = 0

/**
 * The screen's certificate download: the download it follows ([download], a started or completed
 * one), how far it has come ([progress]) and the list it was shown with ([screen]).
 */
data class CertificateDownloadState(val download: Any, val progress: Any, val screen: MyCoursesViewState?)

/** Reduces a certificate download step and the screen's state to the next download state. */
object CertificateDownloadReducer {
    fun reduce(download: Any, progress: Any, state: MyCoursesViewState?) = CertificateDownloadState(download, progress, state)
}

/**
 * Asks [context] for [permission], as app.permissions.requestPermission does, for a refusal
 * ([onDenied]) that needs no details of the response.
 */
fun requestPermission(
    context: Context,
    permission: String,
    onGranted: () -> Any?,
    onDenied: () -> Any?,
    onRationale: (PermissionToken?) -> Unit,
) = app.permissions.requestPermission(context, permission, onGranted, { _: PermissionDeniedResponse -> onDenied() }, onRationale)

/** The sheet's action button: the sign-in form opens. */
fun view.ViewCallbacks.onActionClicked() = navigateToLogin()

/**
 * What the reset-password form's back action works on: the hosting activity, while the form is
 * attached to one.
 */
fun org.dalririx.signInUp.presentation.views.ResetPasswordFragment.getViewModel(): androidx.fragment.app.FragmentActivity? = activity

/** Leaves the reset-password form without a new password, as its toolbar's back button does. */
fun androidx.fragment.app.FragmentActivity.goBack() {
    setResult(android.app.Activity.RESULT_CANCELED)
    finish()
}
