package app.purchases.ui

import android.view.View
import app.comments.ui.PostHeaderRow
import app.comments.ui.PostHeaderViewHolder
import app.comments.ui.TopicItemViewHolder
import app.comments.ui.TopicRow
import app.course.CourseReviewViewHolder
import app.course.mapping.CommonUtils
import app.telvadex.TelvaDex
import app.telvadex.TelvaDexViewHolder
import app.events4.SpecializationStateBase
import app.listeners3.EventDispatchLambda
import connection.states.Unknown
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/**
 * An adapter to support OnClick actions on list's items.
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
    val items: Any
) :
    View.OnClickListener {


    /**
     * According to the kind defines which action should be done, triggered from list's items with onClick.
     */
    override fun onClick(view: View) {

        // The kind decides how target and items are cast, so a pair that does not match its kind
        // throws ClassCastException on click.
        when(kind) {
            0 -> {
                val holder = target as CourseItemViewHolder

                val monthlyPlanOptionRow = items as SubscriptionMonthlyPlanOptionRow

                val listener = holder.listener

                listener?.onPlanSelected(
                    monthlyPlanOptionRow.planId
                )
            }
            1 -> {
                val holder = target as PostHeaderViewHolder

                val postHeaderRow = items as PostHeaderRow

                // The row's user may be null, so onUserClicked can receive a null id.
                holder.listener?.onUserClicked(postHeaderRow.user?.id)
            }
            2 -> {
                val holder = target as TopicItemViewHolder

                val topicRow = items as TopicRow

                holder.listener?.onRowClicked(
                    topicRow.topicId,
                    CommonUtils.toBoolean(topicRow.isPractice)
                )
            }
            3 -> {
                val activity = target as SelvoLiaActivity

                val specializationState = items as SpecializationStateBase

                // Runs the action only while the connection state is known
                val isStateKnown = activity.viewModel.connectionState.value != Unknown

                CommonUtils.runIf(EventDispatchLambda(activity, specializationState), isStateKnown)
            }
            4 -> {
                val holder = target as CourseReviewViewHolder

                holder.listener?.onItemClicked(items as String)
            }
            else -> {
                // Every kind other than 0 to 4 ends up here, so target must be a
                // TelvaDexViewHolder and items a TelvaDex.
                val holder = target as TelvaDexViewHolder

                val packId = (items as TelvaDex).title

                // Unlike the other branches, this listener is called without a null check.
                holder.listener.onTelvaDexSelected(packId)
            }
        }
    }
}
