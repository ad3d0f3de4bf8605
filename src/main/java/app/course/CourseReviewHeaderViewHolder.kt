/*
 * Shows the course review summary. Child views are located by raw ID once, when the holder is
 * built, and the four text views are bundled into a binding. Each bind then fills that binding
 * from a CourseReviewHeaderRow.
 */
package app.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.CourseReviewHeaderBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder
import java.util.Locale
import util.text.toTitleCase

class CourseReviewHeaderViewHolder (private val view: View) : BaseViewHolder<Identifiable>(view) {
    private val binding: CourseReviewHeaderBinding

    init {
        // Lookups whose results are discarded still throw if the layout lacks the view, so
        // building the holder checks the whole layout.
        view.requireChild<Guideline>(2131362464)
        val votesUpRateView = view.requireChild<TextView>(2131362881)
        view.requireChild<ImageView>(2131362882)
        val secondLabelView = view.requireChild<TextView>(2131362883)
        view.requireChild<TextView>(2131363105)
        // Throws ClassCastException unless the root view is a ConstraintLayout.
        view as ConstraintLayout
        val reviewsView = view.requireChild<TextView>(2131363187)
        view.requireChild<ImageView>(2131363190)
        val firstLabelView = view.requireChild<TextView>(2131363191)
        binding = CourseReviewHeaderBinding(votesUpRateView, secondLabelView, reviewsView, firstLabelView)
    }

    override fun bindItem(item: Identifiable) {
        // Any other Identifiable throws ClassCastException, so this holder must only receive
        // header rows.
        item as CourseReviewHeaderRow

        with(binding) {
            reviewsView.text = item.reviews.toString()

            // The rate is printed as stored, with no rounding or clamping: 87 shows as 87%.
            votesUpRateView.text = "${item.votesUpRate}%"
            // Labels are read from resources again on every bind and title-cased with Locale.ROOT
            // rather than the device locale.
            firstLabelView.text = view.context.getString(R.string.course_overview_title_reviews).toTitleCase(Locale.ROOT)

            secondLabelView.text = view.context.getString(R.string.course_overview_subtitle_reviews).toTitleCase(Locale.ROOT)
        }
    }
}

// Finds a required child view, failing with its resource name when the layout lacks it
private fun <T : View> View.requireChild(id: Int): T =
    findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
