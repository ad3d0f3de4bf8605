package app.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import ratings.RatingFlowPresenter

/**
 * Once the store has answered the review-flow request, launches the granted flow over the presenter's activity (or
 * [context] when that is an activity). A refused request ends the prompt with nothing shown.
 */
class ReviewFlowCompleteListener(
    private val presenter: RatingFlowPresenter,
    private val context: Context,
    private val task: Task<*>,
) : OnCompleteListener<Any?> {

    override fun onComplete(completed: Task<Any?>) {
        val info = if (task.isSuccessful) task.result as? ReviewInfo else null
        val manager = presenter.navigator
        if (info != null && manager != null) {
            manager.launchReviewFlow(context as? Activity ?: presenter.activity, info)
        }
    }
}
