/*
 * Runs one of several unrelated actions, chosen by the integer kind, behind a single one-argument
 * function type. Each branch casts target and arg to the types it expects, so a kind paired with
 * objects of other types throws ClassCastException. Most branches forward to a listener, view
 * model or callback and return Unit. Kind 4 instead returns a disposable registration, and kind 3
 * returns a formatted string describing the passed value.
 */
package app.ui.handlers

import android.content.Context
import analytics.AnalyticsEvents
import app.course.CourseDescriptionViewHolder
import app.course.item.CourseItemPlusRow
import app.course.item.CourseItemViewHolder
import app.course4.BannerPlacement
import app.course4.PageType
import app.course4.WishListParams
import app.projectviewer.ProjectHeaderViewHolder
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

/** Single-argument callback whose behaviour is selected by [kind]. */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val arg: Any?,
) : (Any?) -> Any? {
    /**
     * The casts of arg to function types cannot be checked at runtime, so a callback with the
     * wrong parameter type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only kind 3 reads the invoke argument; every other branch acts on the target and arg
        // given at construction.
        return when (kind) {
            0 -> {
                val holder = target as ValueHolder
                val currentValue = holder.pendingValue
                // The stored value is read and then cleared before the callback runs, so each
                // pending amount is handed over once. If it held 2.5, the callback receives 2.5
                // and the holder is left at 0.0.
                holder.pendingValue = 0.0f
                (arg as Function1<Float, Unit>)(currentValue)
            }
            1 -> {
                val holder = target as CourseItemViewHolder
                val listener = holder.callback
                // Without a listener the click does nothing, but the branch still returns Unit.
                if (listener != null) {
                    val item = arg as CourseItemPlusRow
                    // The position is read when the callback fires, so it reflects the holder's
                    // current adapter position.
                    listener.onItemChanged(item.courseId, holder.adapterPosition, item.userHasAccess)
                }
                Unit
            }
            2 -> {
                val activity = target as MiveRoActivity
                activity.landingViewModel.let {
                    // If no current course is set, both ids are null, and the toString calls below
                    // send the text "null" to tracking.
                    val newListId = it.currentCourse?.id
                    val newListCategoryId = it.currentCourse?.mainCategory
                    val wishListParams = WishListParams(newListId, newListCategoryId, PageType.COURSE_LANDING, BannerPlacement.TOP_NAV_BAR)

                    val tracking = it.miveRoTracking
                    // Nullable enum-like fields are sent through their value with safe calls, so a
                    // missing field is passed as null.
                    tracking.tracker.trackEvent(
                        AnalyticsEvents,
                        "add_to_list_button_clicked",
                        "course_id" to wishListParams.courseId.toString(),
                        "category_id" to wishListParams.categoryId.toString(),
                        "page_type" to wishListParams.pageType?.value,
                        "referrer_page" to wishListParams.referrerPage?.value,
                        "click_type" to wishListParams.clickType?.value,
                        "status" to wishListParams.status?.value,
                        "list_type" to wishListParams.listType?.value,
                        "list_status" to wishListParams.listStatus?.value,
                        "delete_method" to wishListParams.deleteMethod,
                    )

                    // The sticky bar is reset and scrolling locked before the input request. The
                    // course for that request comes from arg, not from the view model's current
                    // course.
                    it.resetStickyBar()
                    it.isScrollLocked = true
                    activity.playerViewModel.requestInput(
                        (arg as Course).id,
                        arg.mainCategory,
                        PageType.COURSE_LANDING,
                        activity::onCourseAddedCallback,
                    )
                }
                // Unit is returned explicitly because the let block's own result is not used.
                Unit
            }
            4 -> {
                val context = target as Context
                val callbacks = arg as android.content.ComponentCallbacks2
                // Registration goes through the application context, and dispose unregisters from
                // that same context.
                context.applicationContext.registerComponentCallbacks(callbacks)
                // The returned object lets a DisposableEffect undo the registration when the
                // effect leaves composition.
                object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() {
                        context.applicationContext.unregisterComponentCallbacks(callbacks)
                    }
                }
            }
            5 -> {
                val holder = target as CourseDescriptionViewHolder
                // A null listener makes this a no-op.
                holder.listener?.onCourseSelected(arg as Course)
                Unit
            }
            6 -> {
                val lambda = target as PurchaseCreditsDialog
                // The dialog is dismissed before the supplied action runs.
                lambda.dismiss()
                (arg as () -> Unit)()
            }
            3 -> {
                val command = value as EditCommand
                // The command that is the same instance as target is prefixed with " > ", others
                // with three spaces so lines align. Text commands print only the text length.
                val indent = if (target === command) " > " else "   "
                "$indent${
                    when (command) {
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                        is SetComposingRegionCommand -> command.toString()
                        is BackspaceCommand -> "BackspaceCommand()"
                        is DeleteSurroundingTextCommand -> command.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        is SetSelectionCommand -> command.toString()
                        is MoveCursorCommand -> command.toString()
                        else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                }"
            }
            else -> {
                // Every kind outside 0 to 6 falls through to this branch.
                val holder = target as ProjectHeaderViewHolder
                val title = arg as String
                holder.listener.onClick(title)
                Unit
            }
        }
    }
}
