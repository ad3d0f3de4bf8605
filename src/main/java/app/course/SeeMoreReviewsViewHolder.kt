/*
 * Renders the see-all-reviews row as a single button labelled with the compact review count. A tap
 * calls the listener with the row's course id.
 */
package app.course

import android.view.View
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import app.widgets.SeeMoreButtonBinding
import org.dalririx.buttons.PrimaryButton
import app.util.formatCompactNumber

class SeeMoreReviewsViewHolder(private val view: View, private val listener: SeeMoreListener?) : BaseViewHolder<Identifiable>(view) {
    /**
     * The root view itself must be a PrimaryButton, or this cast throws ClassCastException.
     */
    private val binding = SeeMoreButtonBinding(view as PrimaryButton)

    override fun bindItem(item: Identifiable) {
        item as SeeMoreReviewsRow

        val message = view.context.getString(R.string.course_overview_reviews_see_more, item.reviewsCount.formatCompactNumber())
        binding.button.setupText(message)
        // The click listener is replaced on every bind, so a tap reports the current item's course
        // id. It does nothing when listener is null.
        binding.button.setOnClickListener {
            listener?.onSeeMoreClicked(item.courseId)
        }
    }
}
