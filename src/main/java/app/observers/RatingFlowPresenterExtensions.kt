package app.observers

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import ratings.RatingFlowPresenter

/** The context the in-app review is asked in: the hosting fragment's, else the presenter's activity. */
internal val RatingFlowPresenter.context: Context?
    get() = fragment?.context ?: activity

/** The review manager the presenter launches the in-app review with (its [RatingFlowPresenter.navigator]). */
internal var RatingFlowPresenter.reviewClient: ReviewManager?
    get() = navigator
    set(value) {
        navigator = value
    }
