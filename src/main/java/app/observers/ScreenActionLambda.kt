/*
 * Runs one of several unrelated screen actions or lookups, chosen by an integer kind, so that one
 * Function0 class can back many zero-argument callbacks. Each branch casts target to the type its
 * kind expects, so a kind paired with the wrong target fails with a ClassCastException when
 * invoked. Branches with side effects return Unit, and lookup branches return the extra or
 * argument they read. Any kind outside 0 to 9 falls to the last branch, which dismisses a
 * PlusWalletDialog.
 */
package app.observers

import android.content.Intent
import app.callbacks.DispatchingCallback
import app.comments.ui.TopicItemViewHolder
import app.state.EditorDragImageDeleted
import app.state.EditorDragTextDeleted
import app.navigation.AppNavigator
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.courses_core.domain.entities.TaskParams
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.plus_wallet.presentation.view.PlusWalletDialog
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.dalririx.signInUp.presentation.customViews.LoginBottomSheetDialogFragment
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import app.content3.NavigationOrigin
import app.profile2.ProfileScreenController
import app.error.ErrorMapper as ReportUseCase
import listeners.setVisible
import app.util.unboxOrZero
import io.reactivex.rxjava3.internal.functions.Functions

/** Zero-argument screen callbacks; [kind] selects the action run on [target]. */
class ScreenActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A missing extra, or one of another type, gives null through the safe cast
                // instead of throwing.
                val navigationOrigin =
                    (target as ProjectActivity).intent.getSerializableExtra(
                        "LAUNCHED_FROM_KEY"
                    ) as? NavigationOrigin
                navigationOrigin
            }

            // Null when the dialog has no arguments bundle or the title key is absent.
            1 -> {
                (target as PurchaseHelpDialog).arguments?.getString("COURSE_TITLE")
            }

            2 -> {
                (target as TopicItemViewHolder).translatedContentView.toggle()
                Unit
            }

            3 -> {
                val editorDialog = target as EditorDialog
                // The branch depends on which drag shadow the editor text holds. Any other value
                // sends no event but still refreshes the publish state and runs the empty check.
                editorDialog.viewModel.let { vm ->
                    when (vm.mutableText.value) {
                        "DRAG_SHADOW_TEXT" -> {
                            // The deletion event reads the selected id before the next line clears
                            // it, so swapping these two lines would send the event after the id is
                            // gone.
                            vm.mutableEvents.setValue(
                                EditorDragTextDeleted(
                                    vm.mutableSelectedId.value.unboxOrZero()
                                )
                            )
                            vm.mutableSelectedId.setValue(null)
                        }

                        "DRAG_SHADOW_IMAGE" -> {
                            // Progress and limit are both read into the image event first. Only
                            // progress is cleared afterward, and limit keeps its value.
                            vm.mutableEvents.setValue(
                                EditorDragImageDeleted(
                                    vm.mutableProgress.value.unboxOrZero(),
                                    vm.mutableLimit.value.unboxOrZero()
                                )
                            )
                            vm.mutableProgress.setValue(null)
                        }
                    }
                    vm.updatePublishState()
                    vm.notifyIfEmpty()
                }
                Unit
            }

            4 -> {
                (target as AppNavigator).onRetry2()
                Unit
            }

            5 -> {
                val profileScreenController = target as ProfileScreenController
                val viewModel = profileScreenController.viewModel
                // The report targets the profile's user id and uses the fixed strings "user" and
                // "reported".
                val params = ReportUseCase.Params(viewModel.userId.unboxOrZero(), "user", "reported")
                // A success goes to DispatchingCallback with the view model and 6. Errors go to
                // RxJava's missing-error handler instead of to this screen.
                val disposable = viewModel.reportUseCase.execute(params)
                    .subscribe(DispatchingCallback(viewModel, 6), Functions.ON_ERROR_MISSING)
                // Adding the subscription to the view model's disposables ties its cancellation to
                // that container.
                viewModel.disposables.add(disposable)
                Unit
            }

            6 -> {
                val context = (target as SettingsDialog).context
                // A dialog that is not attached has no context, and the tap then does nothing.
                if (context != null) {
                    context.startActivity(Intent().apply {
                        // This system action opens the notification settings page of the app named
                        // by the package extra.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    })
                }
                Unit
            }

            // Throws when the activity was started without task parameters, so the caller gets
            // either a non-null value or an exception.
            7 -> {
                (target as TaskContentActivity).intent.getParcelableExtra<TaskParams>(
                    "TASK_PARAMS"
                ) ?: throw IllegalArgumentException("taskParams is null")
            }

            8 -> {
                (target as LoginBottomSheetDialogFragment).viewModel.onCloseClicked()
                Unit
            }

            9 -> {
                (target as ConfirmationMailFragment).animationView?.setVisible()
                Unit
            }

            else -> {
                (target as PlusWalletDialog).dismiss()
            }
        }
    }
}
