/*
 * Binds a LandingCourseFullReviewRow into a review row: the init block looks up the four child
 * views once, then bindItem fills the avatar, name, time and review text and sends avatar taps to
 * ReviewCallbacks with the row's user id.
 */
package landing.review

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.paging.Labeled
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.CircleCropTransformation

private const val DEFAULT_FLAGS = 0

class FullReviewViewHolder(
    val rootView: View,
    val callbacks: ReviewCallbacks
) : BaseViewHolder<Labeled>(rootView) {

    private val avatarView: ImageView
    private val nameView: TextView
    private val timeView: TextView
    private val reviewView: TextView

    init {
        // Look up the row's child views up front; a missing one fails with its resource name
        reviewView = rootView.findViewById<TextView>(R.id.full_review_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.full_review_text))
            )
        avatarView = rootView.findViewById<ImageView>(R.id.full_review_avatar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.full_review_avatar))
            )
        timeView = rootView.findViewById<TextView>(R.id.full_review_time)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.full_review_time))
            )
        nameView = rootView.findViewById<TextView>(R.id.full_review_name)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.full_review_name))
            )
        // The row layout's root must be a ConstraintLayout
        rootView as ConstraintLayout
    }

    /**
     * Expects only LandingCourseFullReviewRow items; any other Labeled item fails the cast with a
     * ClassCastException.
     */
    override fun bindItem(item: Labeled) {

        val fullRow = item as LandingCourseFullReviewRow
        // Coil loads the avatar URL cropped to a circle and fades it in over the placeholder
        // drawable shown while loading.
        avatarView.load(fullRow.avatar) {
            transformations(CircleCropTransformation())
            crossfade(true)
            placeholder(R.drawable.ic_avatar_group_placeholder)
        }
        // The text views are overwritten on every bind, so a recycled holder shows no text from an
        // earlier row.
        nameView.text = fullRow.name
        timeView.text = fullRow.time
        reviewView.text = fullRow.review
        // The listener is set again on each bind, so a recycled holder reports the current row's
        // userId, which may be null.
        avatarView.setOnClickListener {
            callbacks.onValue(fullRow.userId)
        }
    }
}
