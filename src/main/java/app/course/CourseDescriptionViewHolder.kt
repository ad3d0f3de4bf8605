/*
 * Binds a CourseRow to a row that has a shimmer placeholder, a short description, a full
 * description and a "see more" button. A SpacerRow shows only the shimmer. A DataRow hides the
 * shimmer, renders both markdown texts through a Markwon instance fetched from Koin on first use,
 * and shows the button only when the row asks for it. Button clicks go to the optional listener
 * with the bound course. Views are found once in init and kept in the binding, and bindItem casts
 * them back to their widget types each time it runs.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.course

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.views.ViewLookup as ViewBindingUtils
import app.markdown.di.MarkdownQualifiers
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.util.setTextWithoutImages
import app.viewholder5.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import app.binding.CourseDataRowBinding
import koin.koin
import koin.KoinAware
import koin.ScopedKoinAware
import org.dalririx.buttons.PrimaryButton
import util.text.removeEmpty
import io.noties.markwon.Markwon

class CourseDescriptionViewHolder(
    view: View,
    val listener: CourseRowListener?
) : BaseViewHolder<Identifiable>(view), KoinAware {

    private val binding: CourseDataRowBinding
    private val rootView = view

    /**
     * Resolved on first access, which is the first DataRow bind, so a holder that only shows
     * SpacerRows never touches Koin. The holder's own Koin scope is used when it has one,
     * otherwise the root scope. SYNCHRONIZED means one Markwon per holder is reused across binds.
     */
    private val markdownLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is ScopedKoinAware) scope else koin.scopeRegistry.rootScope)
            .get(Markwon::class, MarkdownQualifiers.headingsMarkwonQualifier, null) as Markwon
    }

    init {
        // Every view of the layout must be present, as with a generated view binding
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // A lookup whose result is discarded still fails construction if that view is absent, so
        // the layout must contain all nine views, not just the four that are kept.
        val description = ViewBindingUtils.findChildViewById(view, 2131362244) as TextView? ?: missingView(2131362244)
        ViewBindingUtils.findChildViewById(view, 2131362409) as ImageView? ?: missingView(2131362409)
        ViewBindingUtils.findChildViewById(view, 2131362464) as Guideline? ?: missingView(2131362464)
        ViewBindingUtils.findChildViewById(view, 2131363244) as ImageView? ?: missingView(2131363244)
        val seeMoreButton =
            ViewBindingUtils.findChildViewById(view, 2131363250) as PrimaryButton? ?: missingView(2131363250)
        val shortDescription =
            ViewBindingUtils.findChildViewById(view, 2131363273) as TextView? ?: missingView(2131363273)
        val shimmerLayout =
            ViewBindingUtils.findChildViewById(view, 2131363289) as ShimmerFrameLayout? ?: missingView(2131363289)
        ViewBindingUtils.findChildViewById(view, 2131363469) as ImageView? ?: missingView(2131363469)
        view as ConstraintLayout
        binding = CourseDataRowBinding(description, seeMoreButton, shortDescription, shimmerLayout)
    }

    override fun bindItem(item: Identifiable) {
        // Any item that is not a CourseRow throws ClassCastException here. A CourseRow that is
        // neither SpacerRow nor DataRow matches no branch and leaves the views as the previous
        // bind set them.
        val row = item as CourseRow
        if (row is CourseRow.SpacerRow) {
            (binding.d as ShimmerFrameLayout).setVisible()
            (binding.c as TextView).setGone()
            (binding.a as TextView).setGone()
            (binding.b as PrimaryButton).setGone()
        } else if (row is CourseRow.DataRow) {
            (binding.d as ShimmerFrameLayout).setGone()
            val shortDescription = binding.c as TextView
            shortDescription.setVisible()
            val description = binding.a as TextView
            description.setVisible()
            val seeMoreButton = binding.b as PrimaryButton
            // The button is shown only when the flag is true; otherwise it is gone, not invisible,
            // so it takes no space.
            when (row.showSeeMoreButton) {
                true -> seeMoreButton.setVisible()
                else -> seeMoreButton.setGone()
            }

            // The short description is rendered whole, unlike the description below, which has its
            // first paragraph dropped.
            markdownLazy.value.setMarkdown(shortDescription, row.shortDescriptionMd)
            // Paragraphs split on blank CRLF lines lose the first one and are rejoined with LF:
            // "A\r\n\r\nB\r\n\r\nC" becomes "B\n\nC"; the text is empty when nothing is left after the
            // drop.
            markdownLazy.value.setTextWithoutImages(
                description,
                row.descriptionMd.split("\r\n\r\n").removeEmpty().drop(1).joinToString("\n\n")
            )
            // A new click listener replaces the old one on every bind, so a recycled holder
            // reports the course of its latest DataRow. With a null listener, clicks do nothing.
            seeMoreButton.setOnClickListener {
                listener?.onSeeMoreClick(row.course)
            }
        }
    }
}
