package selection

import org.dalririx.courses_core.domain.entities.Category

/** Told which category was picked in a category list. */
typealias CategorySelector = (Category) -> Unit
