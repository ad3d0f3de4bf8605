/*
 * Carries the FilterBase type, every software entry and the selected entries as two independent
 * lists. The data class equals compares all three values.
 */
package app.courses.directory

import app.model.filter.FilterBase
import org.dalririx.courses_core.domain.entities.Software

/**
 * Represents an event action to open the software filter dialog
 */
data class OpenSoftwareFilterDialogEvent(
    val type: FilterBase,
    val software: List<Software>,
    val selectedSoftware: List<Software>,
) : BaseEvent2() {

    /**
     * Replaces the generated string with a CourseDirectory-prefixed label.
     */
    override fun toString(): String {
        return StringBuilder("CourseDirectoryOpenSoftwareFilterDialogEvent(type=").append(type)
            .append(", software=").append(software)
            .append(", selectedSoftware=").append(selectedSoftware)
            .append(')').toString()
    }
}
