/*
 * Renders LiveData values for several screens through one Observer, with kind picking both the
 * target's type and how each emitted value is handled. Kind 0 drives the purchase dialog through
 * pending, validation, initializing and error states. Kinds 1 and 2 pass profile state to the
 * fragment's presenter, and kind 3 fills the settings list or shows an error. Kind 4 sets the
 * activity's orientation, and any other kind forwards player events to a custom player view.
 * Target and value are cast on every call, so kind must match both the target given and what the
 * LiveData emits.
 */
package app.screens

import actions.DialogAction
import android.content.pm.ActivityInfo
import androidx.lifecycle.Observer
import app.events4.RefreshEvent
import app.events4.RefreshEventBase
import app.content3.NavigationOrigin
import app.player.state.PlayerEvent
import app.profile2.ProfileScreenController
import app.course4.TrackingSource
import app.ui.handlers.ViewEventHandler
import app.ui.setGone
import app.ui.setImageResourceSafe
import app.ui.setVisible
import app.ui.showAlternateErrorDialog
import billing.BillingManager
import conversion.PriceConverter
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.profile.presentation.views.ProfileActivity
import org.dalririx.profile.presentation.views.ProfileFragment
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import app.following.state.ProfileCoursesStateBase
import app.following.state.ProfileLocationState
import app.following.state.SettingsErrorViewState
import app.following.state.SettingsSuccessViewState
import app.following.state.SettingsViewState
import app.purchase6.ErrorAuthState
import app.purchase6.ErrorState
import app.purchase6.InitializingState
import app.purchase6.PendingState
import app.purchase6.PlusNoopViewState
import app.purchase6.PurchaseValidationSuccessViewState
import app.purchase6.PurchaseViewState
import ui.list.ItemAdapter

// kind selects the screen whose state this observer renders.
class ScreenStateObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> {
                // A null value is ignored, and a state matching none of the branches below leaves
                // the dialog unchanged.
                var data: PurchaseViewState? = p0 as PurchaseViewState?
                val activity = target as PurchaseDialog
                if (data != null) {
                    if (data is PendingState) {
                        // A pending payment lets the user dismiss the dialog and turns it into a
                        // waiting screen with a retry button.
                        activity.isCancelable = true
                        val binding = activity.binding
                        // The binding can be null, for example when no view exists; every view
                        // access below is null-guarded, so nothing is drawn then.
                        if (binding != null) {
                            binding.icon.setImageResourceSafe(R.drawable.im_unexpected_state)
                        }
                        val title = if (binding != null)
                            binding.title
                        else {
                            null
                        }
                        title?.setText(activity.getString(R.string.dialog_spinner_alternate))
                        var description = if (binding != null)
                            binding.description
                        else {
                            null
                        }
                        description?.setText(activity.getString(R.string.a_waiting_for_payment))
                        binding?.description?.setVisible()
                        // The spinner animation is hidden here, the reverse of the initializing
                        // state, which shows it and hides the button.
                        binding?.animation?.setGone()
                        val button = binding?.button
                        button?.setupText(activity.getString(R.string.a_try_again))
                        // Style code 2 and click code 3 are handled by the button and by
                        // ViewEventHandler respectively.
                        button?.applyStyle(2)
                        button?.setOnClickListener(ViewEventHandler(activity, 3))
                    } else if (data is PurchaseValidationSuccessViewState) {
                        val manager = activity.paymentsService
                        // The validated purchase is handed to the payments service for
                        // verification with Google Play. The dialog's navigation origin is
                        // converted to a tracking source first, and the dialog itself is passed
                        // along as well.
                        val state: PurchaseValidationSuccessViewState = data

                        val origin: TrackingSource = PriceConverter.toTrackingSource(activity.navigationOrigin)
                        manager.verifyOnGooglePlay(state.purchaseDomain, origin, activity)
                    } else if (data is InitializingState) {
                        val binding = activity.binding
                        val icon = if (binding != null)
                            binding.icon
                        else {
                            null
                        }
                        // Initializing shows the premium icon, the spinner title and text, and the
                        // animation, while the button is hidden.
                        icon?.setImageResourceSafe(R.drawable.im_premium)
                        val title = if (binding != null)
                            binding.title
                        else {
                            null
                        }
                        title?.setText(activity.getString(R.string.dialog_spinner_title))
                        var description = if (binding != null)
                            binding.description
                        else {
                            null
                        }
                        description?.setText(activity.getString(R.string.dialog_spinner_text))
                        binding?.description?.setVisible()
                        binding?.button?.setGone()
                        binding?.animation?.setVisible()
                    } else if (data is PlusNoopViewState) {
                        // A not-eligible result shows an error with a DialogAction carrying code 1
                        // and display code 3.
                        PurchaseDialog.showErrorState(
                            activity,
                            null,
                            R.string.dialog_no_purchase_error_title,
                            R.string.a_not_eligible_error_body,
                            DialogAction(activity, 1),
                            3
                        )
                    } else if (data is ErrorState) {
                        // A generic error shows the no-purchase message with no extra action,
                        // using display code 19.
                        PurchaseDialog.showErrorState(
                            activity,
                            null,
                            R.string.dialog_no_purchase_error_title,
                            R.string.dialog_no_purchase_error_body,
                            null,
                            19
                        )
                    } else if (data == ErrorAuthState) {
                        // When run, kind 0 of ReceiverAction calls the dialog listener's
                        // onSupportRequested. Its invoke does not read the name and signature
                        // passed here.
                        val supportAction = ReceiverAction(
                            0,
                            activity,
                            PurchaseDialog::class.java,
                            "goToSupport",
                            "goToSupport()V",
                            0,
                            0
                        )
                        // The authentication error reuses the spinner title and text strings and
                        // attaches the support action, with display code 16.
                        PurchaseDialog.showErrorState(
                            activity,
                            supportAction,
                            R.string.dialog_spinner_title,
                            R.string.dialog_spinner_text,
                            null,
                            16
                        )
                    }
                }
            }

            1 -> {
                var data: ProfileCoursesStateBase? = p0 as ProfileCoursesStateBase?
                val activity = target as ProfileFragment
                if (data != null) {
                    val presenter: ProfileScreenController? = activity.presenter
                    // Null values are skipped, and a null presenter drops the state silently.
                    presenter?.applyThemeMode(data)
                }
            }

            2 -> {
                var data: ProfileLocationState? = p0 as ProfileLocationState?
                val activity = target as ProfileFragment
                if (data != null) {
                    val presenter: ProfileScreenController? = activity.presenter
                    // Null values are skipped, and a null presenter drops the location state
                    // silently.
                    presenter?.updateLocation(data)
                }
            }

            3 -> {
                // The cast is to a non-null type, so this kind requires the LiveData never to emit
                // null.
                var data: SettingsViewState = p0 as SettingsViewState

                val activity = target as SettingsDialog
                if (data is SettingsSuccessViewState) {
                    val adapter: ItemAdapter = activity.settingsAdapter.value as ItemAdapter
                    val state = data as SettingsSuccessViewState
                    // The renderables are copied into a new mutable list before submission, so the
                    // adapter does not hold the state's own list.
                    val list = state.renderables.toMutableList()
                    adapter.submitList(list, null)
                    // The flag is cleared only after a successful list is shown; an error leaves
                    // it unchanged.
                    activity.firstResume = false
                } else if (data is SettingsErrorViewState) {
                    val context = activity.requireContext()
                    // requireContext throws if the dialog is not attached when an error arrives.
                    context.showAlternateErrorDialog()
                }
            }

            4 -> {
                var data: RefreshEventBase = p0 as RefreshEventBase
                val activity = target as SelvoLiaActivity
                var exit = false
                // A RefreshEvent locks the screen to portrait and leaves the listener flag false.
                // Any other event allows user-chosen portrait, sets the orientation listener's
                // mode to 1 and enables it.
                if (data is RefreshEvent) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    activity.orientationListener.orientationMode = 1
                    activity.orientationListener.enable()
                    exit = true
                }
                // The flag records whether this call enabled the listener. Neither branch here
                // disables the listener itself.
                activity.orientationListenerEnabled = exit
            }

            else -> {
                val view = target as CustomPlayerView
                // Each player event is passed to CustomPlayerView's static handler together with
                // the view.
                CustomPlayerView.onPlayerEvent(view, p0 as PlayerEvent)
            }
        }
    }
}
