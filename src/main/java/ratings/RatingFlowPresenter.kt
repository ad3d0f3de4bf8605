/*
 * Runs a proactive ratings prompt: it decides when to show the prompt and forwards the user's
 * dialog answers as events to ProactiveRatingsViewModel. showRatingIfEligible reads counters from
 * ratingsStore preferences and emits ShowRatingsPrompt. The yes and no answers emit
 * RatingsSubmitted or DismissRatingsPrompt. Dismissing the thanks dialog marks the prompt as
 * shown, requests the in-app review and notifies listener. viewModel must be set before these
 * calls; without it they emit nothing.
 */
package ratings

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ratings.DismissRatingsPrompt
import app.ratings.ProactiveRatingsViewModel
import app.ratings.RatingsSkipped
import app.ratings.RatingsSubmitted
import app.ratings.RequestInAppReview
import app.ratings.ShowRatingsPrompt
import app.storage4.RatingStore
import com.google.android.play.core.review.ReviewManager
import org.dalririx.base.presentation.fragment.BaseFragment
import org.dalririx.proactiveratings.dialog.ThanksRatingDialog
import org.dalririx.proactiveratings.dialog.WhatDoYouThinkDialog

class RatingFlowPresenter(val activity: AppCompatActivity) :
    ThanksRatingDialog.DismissListener,
    WhatDoYouThinkDialog.AnswerListener {

    interface Listener {
        fun onFinished()
    }

    /**
     * Implemented by the hosting fragment, which is told when the ratings prompt is dismissed.
     */
    interface Callback {
        fun onDismiss()
    }

    var fragment: BaseFragment? = null
    var dialogHost: FragmentManager? = null
    var navigator: ReviewManager? = null
    var viewModel: ProactiveRatingsViewModel? = null

    /** Told when the ratings flow has finished, after the thanks dialog is dismissed. */
    var listener: Listener? = null

    /** The fragment manager the prompt's dialogs are shown with; the same as [dialogHost]. */
    var fragmentManager: FragmentManager?
        get() = dialogHost
        set(value) {
            dialogHost = value
        }

    /** The ratings dialog shown last, if any. */
    var dialog: DialogFragment? = null

    /**
     * Setting RATING_SHOWN to true stops showRatingIfEligible from ever showing the prompt again.
     * listener is told even when viewModel is null.
     */
    override fun onDismiss() {
        viewModel?.apply {
            val params = RatingStore.Params(true)
            ratingsStore.preferences.putBoolean("RATING_SHOWN", params.shown)
            events.tryEmit(RequestInAppReview)
        }
        listener?.onFinished()
    }

    override fun onNo() {
        viewModel?.apply {
            events.tryEmit(DismissRatingsPrompt)
        }
    }

    override fun onYes() {
        viewModel?.apply {
            events.tryEmit(RatingsSubmitted)
        }
    }

    /**
     * The prompt needs at least 2 completed lessons and no shown flag. When RATING_MILLIS reads 0,
     * the check shows the prompt at once; otherwise the prompt shows only once more than
     * 604,800,000 ms (7 days) have passed since that stored time. For example, a time stored on
     * day 0 and checked on day 8 shows the prompt.
     */
    fun showRatingIfEligible() {
        viewModel?.apply {
            with(ratingsStore.preferences) {
                // This returns from apply only, so once the shown flag is true nothing else is
                // read.
                if (contains("RATING_SHOWN") && getBoolean("RATING_SHOWN", false)) return@apply
                var eligible = false
                if (getInt("RATING_LESSONS_COMPLETED") >= 2) {
                    if (getLong("RATING_MILLIS") == 0L){
                        // First eligible check: remember when it happened
                        putLong(System.currentTimeMillis(), "RATING_MILLIS")
                        eligible = true
                    }else if (System.currentTimeMillis()- getLong("RATING_MILLIS") > 7 * 24 * 60 * 60 * 1000){
                        eligible = true
                    }
                }
                if (eligible) {
                    events.tryEmit(ShowRatingsPrompt)
                }
            }
        }

    }


}
