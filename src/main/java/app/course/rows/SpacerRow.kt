package app.course.rows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/**
 * The blank space above a lesson's user tasks. Not a data class, so each instance keeps its own
 * identity in the list.
 */
@Parcelize
class SpacerRow : Labeled {
    override val id: Int
        get() = R.layout.item_row_spacer_layout
}
