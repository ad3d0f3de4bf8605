/*
 * Handles clicks for several unrelated screens with one listener class. The constructor fixes a
 * target, an integer action and a payload, and onClick casts the target and payload to the types
 * that action expects. A wrong pairing fails with ClassCastException only when the click happens.
 */
package app.purchases.ui

import android.view.View

import androidx.core.view.ViewCompat

import app.comments.ui.TopicItemViewHolder
import app.comments.ui.TopicRow
import app.course.mapping.CommonUtils
import landing.review.FullReviewViewHolder
import app.tasks2.MultiTaskRunnable
import connection.states.Unknown
import org.dalririx.image_picker.widget.SnackBarView
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

// Shared click listener; [action] selects how [target] and [payload] are interpreted.
class PlanClickListener(private val target: Any, private val action: Int, private val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
         when (action) {
            // Action 0 comes from YearlyPlanViewHolder.bindItem with the plan row. If the holder's
            // listener is null, the click does nothing.
            0 -> {
                val holder = target as YearlyPlanViewHolder
                val row = payload as SubscriptionYearlyPlanOptionRow
                holder.listener?.onPlanSelected(row.planId)
            }

            1 -> {
                val currentList = target as SnackBarView
                val listenr = payload as View.OnClickListener
                val endAction = MultiTaskRunnable(listenr, 1, v)

                // Slides the view down by its own height while fading it to half opacity over 200
                // ms. The end action, built from the payload listener and the clicked view, runs
                // once the animation finishes.
                val animator = ViewCompat.animate(currentList)
                animator.translationY(currentList.height.toFloat())
                animator.setDuration(200L)
                animator.alpha(0.5f)
                animator.withEndAction(endAction)

                // The visible flag is cleared at once, before the animation ends.
                currentList.visible = false
            }

            2 -> {
                val viewHolder = target as TopicItemViewHolder
                val row = payload as TopicRow
                // A row without a user passes an empty string rather than null.
                viewHolder.listener?.onItemSelected(row.user?.id.orEmpty())
            }

            3 -> {
                val currentList = target as SelvoLiaActivity
                val courseId = payload as String
                // The runnable is handed to invokeIf together with enabled, which is false while
                // the selected course still equals Unknown.instance.
                val enabled = currentList.viewModel.selectedCourse.value != Unknown.instance
                val runnable = {
                    currentList.loadPlaybackData(courseId)
                }
                CommonUtils.invokeIf(runnable, enabled)
            }

            else -> {
                // Any action other than 0 to 3 lands here and expects a FullReviewViewHolder with
                // a String payload.
                val holder = target as FullReviewViewHolder
                holder.callbacks?.onReviewSelected(payload as String)
            }
        }
    }
}
