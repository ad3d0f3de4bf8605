/*
 * Event carrying a FilterBase type, every available area and a separately held list of selected
 * areas. toString prints all three under a CourseDirectory-prefixed label.
 */
package app.courses.directory

import app.model.filter.FilterBase
import org.dalririx.courses_core.domain.entities.Area

data class OpenAreaFilterDialogEvent(
    val type: FilterBase,
    val areas: List<Area>,
    val selectedAreas: List<Area>,
) : BaseEvent2() {

    override fun toString(): String {
        return StringBuilder("CourseDirectoryOpenAreaFilterDialogEvent(type=").append(type)
            .append(", areas=").append(areas)
            .append(", selectedAreas=").append(selectedAreas)
            .append(')').toString()
    }
}
