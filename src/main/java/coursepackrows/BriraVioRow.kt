package coursepackrows

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.R

/**
 * One course of a course pack as the pack's list shows it: cover (with the colour shown while it
 * loads), title, teacher, formatted price, and where it sits in the list.
 */
@Parcelize
data class BriraVioRow(
    val resourceId: String,
    override val title: String,
    val teacherName: String,
    val teachersCount: Int,
    val price: String,
    val imgSrc: String,
    val placeHolderColor: String,
    val displayBottomDivider: Boolean,
    val itemPosition: ItemPosition,
) : Labeled {

    /** Where a course row sits in the pack's list, for its rounded corners. */
    enum class ItemPosition { FIRST_ITEM, MIDDLE_ITEM, LAST_ITEM }

    /** The pack course row's layout, as IxveNiaViewHolderFactory maps it. */
    override val id: Int get() = R.layout.delegate_course_pack_item

    override val key: String get() = resourceId

    // The row under the names BriraVioDelegate binds it by (briravio.rows.BriraVioItem).
    val itemId: String get() = resourceId
    val url: String get() = imgSrc
    val colorKey: String get() = placeHolderColor
    /** With 0 or 1 teachers the row shows [statusLabel], the teacher's name; with more, that there are several. */
    val statusKind: Int get() = teachersCount
    val statusLabel: String get() = teacherName
    /** Every course but the first (the landing's own course) opens its landing when tapped. */
    val clickable: Boolean get() = displayBottomDivider
    val subtitle: String get() = price
    val state: ItemPosition get() = itemPosition
}
