/*
 * Acts as a bound no-argument function reference whose kind picks one fixed action on the
 * receiver. Kind 0 tells a purchase dialog's listener that support was requested. Kind 1 asks a
 * frame layout for a new layout pass. Any other kind loads reviews for a reviews dialog's course.
 * The receiver is cast on each call, so it must match the kind.
 */
package app.screens

import android.widget.FrameLayout
import app.reviews2.ReviewsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import org.dalririx.courses_landing.course_reviews.presentation.view.ReviewsDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog

// Bound function reference; kind selects which receiver method is run.
class ReceiverAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = receiver as PurchaseDialog
                val listener = dialog.listener
                // If the dialog has no listener set, the call does nothing.
                listener?.onSupportRequested()
            }

            1 -> {
                val adapter = receiver as FrameLayout
                adapter.requestLayout()
            }

            else -> {
                val dialog = receiver as ReviewsDialog
                val viewModel: ReviewsViewModel = dialog.reviewsViewModel.value as ReviewsViewModel
                // The view model is read from the dialog's lazy holder, and the course id is read
                // as a Number and truncated to Int.
                viewModel.loadReviews((dialog.courseId as Number).toInt())
            }
        }
    }
}
