/*
 * Event carrying a FilterBase type, all categories and an independent list of selected categories.
 * The data class compares all three lists in equals.
 */
package app.courses.directory

import app.model.filter.FilterBase
import org.dalririx.courses_core.domain.entities.Category

data class OpenCategoryFilterDialogEvent(
    val type: FilterBase,
    val categories: List<Category>,
    val selectedCategories: List<Category>,
) : BaseEvent2() {

    /**
     * Replaces the generated string with a CourseDirectory-prefixed label over all three
     * properties.
     */
    override fun toString(): String {
        return StringBuilder("CourseDirectoryOpenCategoryFilterDialogEvent(type=")
            .append(type)
            .append(", categories=").append(categories)
            .append(", selectedCategories=").append(selectedCategories)
            .append(')').toString()
    }
}
