/*
 * Binds a SectionRow to a tags row view. It shows a shimmer placeholder for DefaultRow and the
 * loaded title and tags for DataRow. The constructor finds the required child view and wraps it,
 * together with the root, in a MultiFunction. bindItem casts that object's first and second
 * members back to the root layout and the content binding. Because holders are reused, each branch
 * sets the visibility of the shimmer, title and tags itself.
 */
package app.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.R
import app.action.ViewMode
import app.binding.TagsRowContentBinding
import app.paging.Identifiable
import app.purchase2.MultiFunction
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.util.BooleanConverter
import app.viewholder5.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import koin.KoinAware
import org.dalririx.tags.view.TagsViewLayout

class TagsRowViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinAware {
    private val binding: MultiFunction

    init {
        // The row layout must contain its shimmer/content child
        val shimmerView = ViewBindings.findChildViewById<View>(view, 2131363474)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363474)
            )
        // bindItem casts binding.first to ConstraintLayout and binding.second to
        // TagsRowContentBinding, so any change to the values passed here must keep those casts
        // valid.
        binding = MultiFunction(view as ConstraintLayout, 7, TagsRowContentBinding.bind(shimmerView))
    }

    override fun bindItem(item: Identifiable) {
        // Any item that is not a SectionRow throws ClassCastException here; the when below covers
        // both subclasses of the sealed class.
        val row = item as SectionRow
        when(row) {
            is SectionRow.DataRow -> {
                val tagsRowBinding = binding.first as ConstraintLayout
                val titleParams = row.titleParams
                // The view mode picks the background: DefaultMode gives the white bordered
                // drawable and BlackMode the black one, and the title style below follows the same
                // split.
                val backgroundDrawable = when (titleParams.viewMode) {
                    is ViewMode.DefaultMode -> {
                        ContextCompat.getDrawable(
                            context,
                            app.R.drawable.white_background_with_border
                        )
                    }
                    is ViewMode.BlackMode -> {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.black_background_with_border
                        )
                    }
                }
                tagsRowBinding.background = backgroundDrawable

                val sectionTitleTextAppearanceRes = when (titleParams.viewMode) {
                    is ViewMode.DefaultMode -> {
                        R.style.AppTextView_Headline_Support
                    }
                    is ViewMode.BlackMode -> {
                        R.style.AppTextView_Headline_Support_Inverted_Primary
                    }
                }

                val shimmerBinding = binding.second as TagsRowContentBinding
                val sectionTitleTextView = shimmerBinding.titleView
                sectionTitleTextView.setTextAppearance(sectionTitleTextAppearanceRes)

                (shimmerBinding.shimmerLayout as ShimmerFrameLayout).setGone()
                // The shimmer is hidden and the title shown here because a reused holder may still
                // be in the placeholder state left by a DefaultRow.
                sectionTitleTextView.setVisible()
                val sectionTags = titleParams.tags

                // The tags layout is shown and filled only when hasItems reports tags; otherwise
                // it is hidden, so tags from an earlier bind are not displayed.
                val hasTags = BooleanConverter.hasItems(sectionTags)
                val tagsViewLayout = shimmerBinding.tagsLayout as TagsViewLayout
                if (hasTags) {
                    tagsViewLayout.setVisible()
                    tagsViewLayout.setTags(sectionTags)
                } else {
                    tagsViewLayout.setGone()
                }
                sectionTitleTextView.text = titleParams.title
            }

            is SectionRow.DefaultRow -> {
                // In the placeholder state the shimmer is shown, and the title and tags are made
                // invisible rather than gone; this branch does not change the background or the
                // title text.
                val shimmerBinding = binding.second as TagsRowContentBinding
                (shimmerBinding.shimmerLayout as ShimmerFrameLayout).setVisible()
                shimmerBinding.titleView.setInvisible()
                (shimmerBinding.tagsLayout as TagsViewLayout).setInvisible()
            }
        }
    }
}
