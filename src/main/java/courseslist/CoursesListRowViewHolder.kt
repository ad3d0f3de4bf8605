/*
 * Binds one CoursesListRow to its row view. The constructor looks up each required child view once
 * and fails at once if any is absent. bindItem then loads the cover image with Coil from a
 * resolved medium-size URL, fills the title and count text, and sets the included, editable and
 * public markers. It also wires row taps and edit-icon taps to the two optional listeners. Koin
 * resolves the color helper and URL resolver lazily, on first use.
 */
package courseslist

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.course.mapping.invokeIf
import app.paging.Identifiable
import app.ui.setGone
import app.ui.setVisible
import app.url.ImageUrlResolver
import app.util.unboxOrZero
import app.util3.ColorHelper
import app.viewholder5.BaseViewHolder
import coil.load
import coil.transform.RoundedCornersTransformation
import databinding.CoursesListRowBinding
import org.dalririx.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CoursesListRowViewHolder(
        view: View,
        val rowActionListener: CourseRowActionListener?,
        private val rowClickListener: CourseRowClickListener?
) : BaseViewHolder<Identifiable>(view), KoinComponent {

    /**
     * Set once in init; holds every child view that bindItem touches.
     */
    private val binding: CoursesListRowBinding

    private val colorMapper by inject<ColorHelper>()
    private val imageUrlBuilder by inject<ImageUrlResolver>()

    /**
     * Each lookup runs only if the previous one succeeded, and missingId is advanced before each
     * lookup, so on failure it names the first absent view. For example, if includedFlag and
     * editable exist but image does not, the exception names R.id.image.
     */
    init {
        // Id of the first view that could not be found, reported if binding fails
        var missingId = R.id.includedFlag
        var boundViews: CoursesListRowBinding? = null
        val imageIncluded: ImageView? = ViewBindings.findChildViewById(view, R.id.includedFlag)
        if (imageIncluded != null) {
            missingId = R.id.editable
            val editableIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.editable)
            if (editableIcon != null) {
                missingId = R.id.image
                val imageBinding: ImageView? = ViewBindings.findChildViewById(view, R.id.image)
                if (imageBinding != null) {
                    missingId = R.id.imageWrapper
                    val cardWrapper: CardView? = ViewBindings.findChildViewById(view, R.id.imageWrapper)
                    if (cardWrapper != null) {
                        missingId = R.id.editableIconContainer
                        val editableIconContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.editableIconContainer)
                        if (editableIconContainer != null) {
                            missingId = R.id.publicText
                            val publicText: TextView? = ViewBindings.findChildViewById(view, R.id.publicText)
                            if (publicText != null) {
                                // The row root must itself be a ConstraintLayout; any other root
                                // type throws ClassCastException here instead of the missing-view
                                // error.
                                val rootBinding: ConstraintLayout = view as ConstraintLayout
                                missingId = R.id.coursesCountText
                                val numElementsText: TextView? = ViewBindings.findChildViewById(view, R.id.coursesCountText)
                                if (numElementsText != null) {
                                    missingId = R.id.titleText
                                    val titleTextBinding: TextView? = ViewBindings.findChildViewById(view, R.id.titleText)
                                    if (titleTextBinding != null) {
                                        boundViews = CoursesListRowBinding(rootBinding, imageIncluded, editableIcon, imageBinding, editableIconContainer, publicText, numElementsText, titleTextBinding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // boundViews stays null unless every lookup in the chain succeeded, so reaching the throw
        // means the chain stopped at missingId.
        binding = boundViews
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindItem(item: Identifiable) {

        // Throws ClassCastException for any other Identifiable; the cast also smart-casts item,
        // which lets item.isPublic be read further down.
        val rowItem = item as CoursesListRow

        // The stored URL goes through the resolver at MEDIUM size before loading, and the corners
        // are rounded by the card corner-radius dimension.
        binding.image.load(imageUrlBuilder.resolve(rowItem.imageUrl, ImageUrlResolver.Size.MEDIUM)) {
            allowHardware(false)
            transformations(RoundedCornersTransformation(context.resources.getDimension(R.dimen.courses_list_row_card_corner_radius)))
            // The placeholder uses the row's own imageColor, parsed by the color helper. It falls
            // back to the image_placeholder color when currentItem is null or has no color.
            placeholder((currentItem as CoursesListRow?)?.imageColor?.let { ColorDrawable(colorMapper.parseColor(it)) }
                    ?: ColorDrawable(ContextCompat.getColor(context, R.color.image_placeholder)))
            crossfade(true)
            error(R.drawable.image_error)
        }

        // The lambda captures this bind's rowItem, so a holder that is bound again reports the row
        // it was last bound to.
        binding.root.setOnClickListener {
            rowClickListener?.onItemClicked(rowItem.listId, rowItem.listTitle, rowItem.showIncludedFlag)
        }

        binding.titleText.text = rowItem.listTitle

        // Rows flagged as included show the included text instead of a course count.
        binding.coursesCountText.text = if ((currentItem as CoursesListRow?)?.showIncludedFlag == true) {
            context.getString(R.string.course_included_flag)
        } else {
            val coursesCount = (currentItem as CoursesListRow?)?.coursesCount.unboxOrZero()
            // A count of exactly 1 picks the singular string; any other count, 0 included, picks
            // the plural. For example, 3 gives the plural string formatted with 3.
            context.getString(if (coursesCount == 1) R.string.courses_with_title_singular else R.string.courses_with_title_plural, coursesCount)
        }

        binding.includedFlag.isVisible = rowItem.showIncludedFlag

        // The edit icon shows only for editable rows, and its tap passes the row's id, count,
        // public flag and title to rowActionListener.
        binding.editable.isVisible = rowItem.isEditable
        invokeIf({
            binding.editable.setOnClickListener {
                rowActionListener?.onItemAction(
                        rowItem.listId, rowItem.coursesCount, rowItem.isPublic, rowItem.listTitle)
            }
        }, rowItem.isEditable)

        binding.publicText.run {
            // The public label is hidden when the row is public and shown when it is not.
            if (item.isPublic) setGone() else setVisible()
        }
    }

    companion object {
        private const val defaultPosition = 0
    }

}
