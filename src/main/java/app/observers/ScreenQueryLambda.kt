/*
 * Runs one of several zero-argument screen callbacks or lookups, chosen by an integer kind,
 * including the drop side of the editor drag handling. Each branch casts target to the type its
 * kind expects. Kind 7 is the one exception: it treats target as a link string. Lookup branches
 * return a value or throw when a required argument is absent, and branches with side effects
 * return Unit. Kinds beyond 12 read a category id from a WishListAdditionDialog. There,
 * Bundle.getInt gives 0 for a missing key, so only a missing arguments bundle throws.
 */
package app.observers

import action.ActionRunner
import android.content.Intent
import androidx.core.os.bundleOf
import deeplink.ProjectLinkHandler
import events.EditorDragImageDropped
import events.EditorDragTextDropped
import list.ItemListController
import app.navigation.AppNavigator
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.presentation.MainActivity
import org.dalririx.profile.presentation.views.SettingsDialog
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import app.course.projects.TeacherBioParams
import listeners.setVisible
import app.util.unboxOrZero
import wishlist.WishListViewModel

/** Zero-argument screen callbacks and lookups; [kind] selects the one run on [target]. */
class ScreenQueryLambda(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // An activity started without a project id gives an empty string instead of null.
            0 -> {
                (target as ProjectActivity).intent.getStringExtra("PROJECT_ID") ?: ""
            }

            // Null when there is no arguments bundle or no price under that key.
            1 -> {
                (target as PurchaseHelpDialog).arguments?.getString("COURSE_PRICE")
            }

            // The teacher bio params are required, and a dialog opened without them throws instead
            // of returning null.
            2 -> {
                (target as TeacherBioDialog).arguments?.getParcelable<TeacherBioParams>("TEACHER_BIO_PARAMS")
                    ?: throw IllegalArgumentException("Teacher bio params is null")
            }

            3 -> {
                with(target as WishListViewModel) { clear() }
                Unit
            }

            4 -> {
                (target as ActionRunner).run()
                Unit
            }

            5 -> {
                val editorDialog = target as EditorDialog
                // Unlike the delete handling, drop events are sent only when the selected id or
                // the progress is present, and nothing is cleared afterward.
                editorDialog.viewModel.let { vm ->
                    when (vm.mutableText.value) {
                        "DRAG_SHADOW_TEXT" -> {
                            vm.mutableSelectedId.value?.let {
                                vm.mutableEvents.setValue(
                                    EditorDragTextDropped(
                                        vm.mutableSelectedId.value.unboxOrZero()
                                    )
                                )
                            }
                        }
                        "DRAG_SHADOW_IMAGE" -> {
                            // An image drop needs a progress value. The limit is read alongside it
                            // but is not checked for null.
                            vm.mutableProgress.value?.let {
                                vm.mutableEvents.setValue(
                                    EditorDragImageDropped(
                                        vm.mutableProgress.value.unboxOrZero(),
                                        vm.mutableLimit.value.unboxOrZero()
                                    )
                                )
                            }
                        }
                    }
                    // These refreshes run for every text value, including values that match
                    // neither shadow.
                    vm.updatePublishState()
                    vm.notifyIfEmpty()
                }
                Unit
            }

            6 -> {
                val appNavigator = target as AppNavigator
                // bundleOf turns this pair into the extras bundle, which passes bottom navigation
                // item 2 to MainActivity.
                val params = arrayOf(
                    Pair(
                        "BOTTOM_NAVIGATION_ITEM_SELECTED",
                        2
                    )
                )
                val context = appNavigator.context
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtras(bundleOf(*params))
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(603979776)
                // With the flags above, an existing MainActivity in the task is brought to the
                // front and receives these extras, instead of a new copy being stacked on top.
                context.startActivity(intent)
                Unit
            }

            7 -> {
                val str = target as String
                // A link that the handler matches yields its first capture group. A link it does
                // not match yields an empty string.
                ProjectLinkHandler.match(str)?.groupValues?.get(1) ?: ""
            }

            8 -> {
                (target as SettingsDialog).viewModel.onActionConfirmed()
                Unit
            }

            9 -> {
                (target as ItemListController).items.removeAll()
                Unit
            }

            10 -> {
                (target as ConfirmationMailFragment).descriptionText?.setVisible()
                Unit
            }

            11 -> {
                val signInFragment = target as SignInFragment
                // The message call is skipped when the sign-in view model is null.
                signInFragment.signInViewModel?.showMessage(
                    "",
                    signInFragment.email
                )
                Unit
            }

            12 -> {
                (target as BuyCreditPacksBottomSheetDialogFragment).creditsService.reload()
                Unit
            }

            else -> {
                (target as WishListAdditionDialog).arguments?.getInt(
                    "CATEGORY_ID"
                ) ?: throw IllegalArgumentException("Argument category is null")
            }
        }
    }
}
