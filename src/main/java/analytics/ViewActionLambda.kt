/*
 * Runs one of fifteen UI actions against a single target object. An integer case index chooses the
 * action, and the target is cast to the type that action expects. A caller builds the lambda with
 * a target and an index, then invokes it as a no-argument function. The result is whatever the
 * chosen action returns, or Unit or true where the action itself gives nothing back. The index and
 * the target's runtime type must agree, because each branch does an unchecked cast that throws
 * ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics

import org.koin.core.component.getScopeName
import org.koin.core.component.getScopeId
import app.state2.ListEventObjectTwo
import app.textfield.TextFieldCallback
import app.ui.animateLayoutTransition
import listeners.applyConstraintTransition
import app.ui.bindings2.ClickListener
import app.ui.setGone
import app.ui.setVisible
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import ui.scroll.CenterSmoothScroller
import wishlist.WishListViewModel
import reporting.CrashReportFilter
import org.dalririx.chromecast.presentation.activities.CustomExpandedControlsActivity
import org.dalririx.community.presentation.view.TopicDetailActivity
import org.dalririx.community.presentation.view.customviews.EditorEditText
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.fullscreen_image_viewer.ui.FullscreenImageViewerActivity
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.signInUp.presentation.views.ConfirmationMailFragment
import org.dalririx.toolbar.ToolbarCustom
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

/**
 * The target is stored untyped, and only caseIndex decides which cast applies, so one instance
 * always performs the same single action.
 */
class ViewActionLambda(
    private val target: Any,
    private val caseIndex: Int,
): Function0<Any> {
    override fun invoke(): Any {
        // Indices 0 to 13 each map to a fixed action, and every other value, negatives included,
        // reaches the else branch.
        return when (caseIndex) {
            0 -> CenterSmoothScroller(target as FullscreenImageViewerActivity)
            1 -> (target as CreateListDialog).closeDialog()
            2 -> {
                (target as TextFieldSelectionManager).paste()
                // Yields true after pasting, whatever paste itself did.
                true
            }
            3 -> (target as TextFieldCallback).select()
            4 -> (target as MiveRoActivity).viewModel.retry()
            5 -> (target as WishListViewModel).removeStates.setValue(ListEventObjectTwo)
            6 -> {
                // binding!! throws NullPointerException if the activity's binding is still null,
                // and the toolbar view must actually be a ToolbarCustom.
                val toolbar = (target as TopicDetailActivity).binding!!.toolbar as ToolbarCustom
                // Hides the title and shows the label, the reverse of case 7 in ViewValueLambda,
                // which restores the title and hides the label.
                toolbar.hasTitle = false
                toolbar.binding?.labelView?.setVisible()
                Unit
            }
            // Every binding access here is null-safe, so with no binding the block does nothing
            // and still returns Unit.
            7 -> (target as EditorEditText).let { editor ->
                editor.binding?.secondImage?.setGone()
                editor.binding?.imageView?.setGone()
                (editor.binding?.container)?.animateLayoutTransition(2131558508, 250L)
                editor.binding?.secondImage?.setBackgroundResource(2131230952)
                // Replaces any earlier click listener on the second image with a fresh
                // ClickListener.
                editor.binding?.secondImage?.setOnClickListener(ClickListener())
                Unit
            }
            8 -> {
                (target as ConfirmationMailFragment).getSignInViewModel()?.goBack()
                Unit
            }
            9 -> (target as CustomExpandedControlsActivity).let { activity ->
                activity.binding?.overlay?.apply {
                    // Makes the overlay fully transparent and stops it taking input before the
                    // controls layout returns to the activity's baseConstraints.
                    alpha = 0f
                    isEnabled = false
                    isClickable= false
                }
                activity.binding?.controlsLayout.applyConstraintTransition(activity.baseConstraints)
                Unit
            }
            // Reuses the player's scope if it already exists, otherwise creates it
            10 -> (target as CustomPlayerView).let { customPlayerView ->
                customPlayerView.getKoin().getScopeOrNull(customPlayerView.getScopeId())
                    ?: customPlayerView.getKoin().createScope(customPlayerView.getScopeId(), customPlayerView.getScopeName(), null)
            }
            11 -> {
                (target as DownloadsFragment).getListener()?.onActionClicked()
                Unit
            }
            12 -> (target as MyCoursesFragment).myCoursesViewModel.reload()
            13 -> (target as MultipleOptionDialog).dismiss()
            else -> {
                (target as CrashReportFilter).active = false
                Unit
            }
        }
    }
}
