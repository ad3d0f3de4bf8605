/*
 * Binds a CourseInfoRow to the course info layout by loading its icon, tinting it and styling the
 * title according to the row's ViewMode.
 */
package course

import android.view.View
import androidx.core.content.ContextCompat
import app.action.ViewMode
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class CourseInfoViewHolder(
        private val view: View
) : BaseViewHolder<Identifiable>(view) {

    private val binding = ViewholderCourseInfoBinding.bind(view)

    override fun bindItem(item: Identifiable) {
        // The cast throws for any other Identifiable, so this holder must only receive
        // CourseInfoRow items; after it, item is smart-cast.
        item as CourseInfoRow
        with(binding) {
            with(icon) {
                val id = item.iconId
                val drawable = ContextCompat.getDrawable(view.context, id)
                setImageDrawable(drawable)

                // DefaultMode tints the icon grey and BlackMode tints it white.
                val filterId = when (item.viewMode) {
                    is ViewMode.DefaultMode -> R.color.grey
                    is ViewMode.BlackMode -> R.color.white
                }
                // The colour resource is resolved to a colour int first, because setColorFilter
                // takes a colour, not a resource id.
                val filterColor = ContextCompat.getColor(view.context, filterId)
                setColorFilter(filterColor)
            }
            with(title) {
                // The title style follows the same mode split: TertiaryBody for DefaultMode and
                // InverseTertiaryBody for BlackMode.
                val id = when (item.viewMode) {
                    is ViewMode.DefaultMode -> R.style.TertiaryBody
                    is ViewMode.BlackMode -> R.style.InverseTertiaryBody
                }
                setTextAppearance(id)

                text = item.title
            }
        }
    }

}
