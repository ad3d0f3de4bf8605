package app.lessons.list

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnitRow(
    val unitId: Int,
    val unitNumber: String,
    val unitName: String,
    val isFinished: Boolean = false,
    val isExpanded: Boolean = true,
    val isSpecializationCourse: Boolean = false,
    val isFinalProject: Boolean = false,
    /** Set by the resources screen's header row, which shows an available unit without a divider. */
    val isUnitUnavailable: Boolean = false,
    val isCourseOriginals: Boolean = false,
    val isUnitDataUnavailable: Boolean = false,
    val showDivider: Boolean = false,
) : Labeled {
    /**
     * Every UnitRow returns the same layout id, so this identifies the row type, not the unit.
     */
    override val id: Int get() = R.layout.item_unit_menu
    /**
     * Comes from the data class hashCode, so changing any field, such as isExpanded, gives a
     * different id.
     */
    override fun stableId(): Int = hashCode()
    /**
     * The unit id becomes the title as text, so 7 becomes "7".
     */
    override val title: String get() = unitId.toString()
}
