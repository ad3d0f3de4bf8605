package viewmodel

import androidx.lifecycle.LiveData
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.rxjava3.core.Single
import livedata.SingleLiveEvent

/**
 * The second view model of every BaseActivity: [actions] gives the links the activity follows,
 * [reviews] the in-app review flows it launches (the store's rating sheet).
 */
class SecondaryViewModel(val reviewManager: ReviewManager) : BaseViewModel() {

    private val mutableActions = SingleLiveEvent<String>()
    private val mutableReviews = SingleLiveEvent<ReviewInfo>()

    /** Links to open, each once; BaseActivity.actionFollow follows them. */
    val actions: LiveData<String> = mutableActions

    /** Review flows ready to launch, each once; BaseActivity.reviewing launches them. */
    val reviews: LiveData<ReviewInfo> = mutableReviews

    /** Asks the store for a review flow; each flow it grants goes to [review]. */
    val sourceFactory: () -> Single<ReviewInfo> = {
        Single.create { emitter ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result)
                } else {
                    emitter.tryOnError(task.exception ?: IllegalStateException("No review flow"))
                }
            }
        }
    }

    /** A review flow granted by the store, handed on to the activity to launch. */
    fun review(reviewInfo: ReviewInfo) {
        mutableReviews.value = reviewInfo
    }
}
