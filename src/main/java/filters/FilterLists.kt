package filters

import org.dalririx.courses_core.domain.entities.CategoryFilter

/** The filter as the one-element list a category's filters are kept in. */
fun CategoryFilter.toFilterList(): List<CategoryFilter> = listOf(this)
