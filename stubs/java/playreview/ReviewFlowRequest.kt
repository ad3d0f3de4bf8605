// Stand-in for the Play review library's internal review-flow request (shrunk, no registry serves it under this
// name): asks the served Play review library for the review flow and completes the request's task with its answer.
package playreview

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewFlowRequest(
    private val service: ReviewService,
    /** The source this request reports to. */
    val taskSource: TaskCompletionSource<Any?>,
    private val resultSource: TaskCompletionSource<Any?>,
) : Runnable {

    override fun run() {
        ReviewManagerFactory.create(service.context).requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                resultSource.trySetResult(task.result)
            } else {
                resultSource.trySetException(task.exception ?: ReviewException(-1))
            }
        }
    }
}
