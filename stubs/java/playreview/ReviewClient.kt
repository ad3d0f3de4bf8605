// Stand-in for the Play review library's internal review manager (shrunk, no registry serves it under this name):
// the review manager of [service]'s context, handing both calls on to the served Play review library.
package playreview

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewClient(val service: ReviewService) : ReviewManager {

    private val manager: ReviewManager by lazy { ReviewManagerFactory.create(service.context) }

    override fun requestReviewFlow(): Task<ReviewInfo> = manager.requestReviewFlow()

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
        manager.launchReviewFlow(activity, reviewInfo)
}
