/*
 * Runs a zero-argument callback chosen by an integer opcode: each branch casts target to the one
 * type it expects and either performs a view, dialog or coroutine action and returns Unit, or
 * reads a value and returns it. Opcodes 1, 5, 6 and 15 return values; any opcode outside 0 to 15
 * lands in the branch that clears a SelectionStore's items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.course.item

import android.view.View
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import app.actions.ViewLambda
import app.coursecard.CourseCardView
import app.state.EditorDragReset
import app.comments.ui.PostHeaderViewHolder
import app.search.ScreenPresenter
import app.selection.SelectionStore
import app.state.StateHolder
import app.ui.gone
import app.ui.startAnimationWithDefaults
import app.ui.startFadeAnimation
import app.ui.visible
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import org.dalririx.community.presentation.view.EditorDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity
import org.dalririx.profile.presentation.views.ProfileTabFragment
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import org.dalririx.zendesk.presentation.view.ZendeskWebViewHelpDeskDialog

class LambdaSupplier(
    val target: Any?,
    val opcode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (opcode) {
            // Undoes the countdown display set up by LambdaAction's opcode 0, showing the
            // watch-for-free view again.
            0 -> {
                val binding = (target as CourseItemViewHolder).binding
                binding.freeToWatchCountdown.gone()
                binding.watchForFree.visible()
                return Unit
            }
            // Returns 0 when the intent has no COURSE_ID extra.
            1 -> return (target as MiveRoActivity).intent.getIntExtra("COURSE_ID", 0)
            // The listener gets the item's user id, or null when the item or its user is missing;
            // with no listener nothing is called.
            2 -> {
                (target as PostHeaderViewHolder).let { it.listener?.onUserClicked(it.item?.user?.id) }
                return Unit
            }
            3 -> {
                (target as EditorDialog).viewModel.events.post(EditorDragReset)
                return Unit
            }
            4 -> {
                (target as CourseCardView).binding.overlay.startAnimationWithDefaults()
                return Unit
            }
            // Null when the fragment has no arguments or no such key.
            5 -> return (target as ProfileTabFragment).arguments?.getString("PROFILE_USER_NAME_PARAM")
            // A missing extra is returned as an empty string rather than null.
            6 -> return (target as PaymentMainActivity).intent.getStringExtra("PLAN_ID_EXTRA") ?: ""
            7 -> {
                (target as ScreenPresenter).refresh()
                return Unit
            }
            8 -> {
                val activity = target as SelvoLiaActivity
                activity.binding.playCoverImage.visible()
                activity.binding.selvoLiaCoverImage.visible()
                return Unit
            }
            // Uses the kotlinx.coroutines scope cancel with no cause.
            9 -> {
                (target as AndroidPlatformTextInputSession).cancel(null)
                return Unit
            }
            10 -> {
                (target as ZendeskWebViewHelpDeskDialog).dismiss()
                return Unit
            }
            11 -> {
                (target as MultipleOptionDialog).dismiss()
                return Unit
            }
            12 -> {
                (target as ConfirmationMailFragment).resendView?.visible()
                return Unit
            }
            // Each view is touched only if present: the toolbar action text is emptied and its
            // click listener removed, then the content layout runs startFadeAnimation with a
            // ViewLambda on the fragment as its end callback.
            13 -> {
                val fragment = target as SignInFragment
                val toolbar = fragment.toolbar
                if (toolbar != null) {
                    val toolbarBinding = toolbar.binding
                    val actionText = toolbarBinding?.actionText
                    if (actionText != null) {
                        actionText.text = ""
                    }
                    if (toolbarBinding != null) {
                        toolbarBinding.actionText.setOnClickListener(null)
                    }
                }
                val layout = fragment.contentLayout
                if (layout != null) {
                    layout.startFadeAnimation(onAnimationEnd = ViewLambda(fragment, 11))
                }
                return Unit
            }
            14 -> {
                (target as View).gone()
                return Unit
            }
            15 -> return (target as StateHolder).currentValue()
            else -> {
                (target as SelectionStore).items.clear()
                return Unit
            }
        }
    }
}
