/*
 * Reacts to the category screen's Plus flag by storing the flag and the category on the view model
 * and recording the visited category. When asked to, it also builds the two filter rows and
 * selects all courses. In every case it then requests the first page.
 */
package app.courses.search

import app.courses.directory.FilterViewState
import app.filter.CourseFilterType
import app.search.filters.SearchCourseByCategoryRow
import app.util.orZero
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_core.domain.entities.Category

internal class CategorySelectedConsumer<T>(
    private val viewModel: CategoryCoursesViewModel,
    private val category: Category?,
    private val includeAll: Boolean
) : Consumer<T> {

    override fun accept(o: T) {
        // T must be Boolean, or this cast fails. The flag is set first because the rows built for
        // the coming page read it.
        viewModel.plusOnly = o as Boolean
        // This is set before selectFilter, which copies this category to change its catalog.
        viewModel.selectedCategory = category

        category?.also {
            // Stores a one-item list holding the category id, or 0 when the id is null, under a
            // fixed key.
            viewModel.lastCategoriesVisitedStorage.storage.put(
                    "LAST_CATEGORIES_SEARCHED_ID",
                    listOf(it.id.orZero())
            )

            viewModel.trackEvents.trackLastCategoryVisited(listOf(it))
        }

        if (includeAll) {
            val filters = listOf(CourseFilterType.ALL_COURSES, CourseFilterType.OPEN_FOR_PLUS)
            val plusEnabled = viewModel.plusOnly
            val resources = viewModel.categoryFilterRowMapper.resources
            // Plus users get an image and an empty label for OPEN_FOR_PLUS, while others get a
            // text label and no image.
            viewModel.filtersState.value = FilterViewState(
                filters.map { filter ->
                    val label = when (filter) {
                        CourseFilterType.ALL_COURSES ->
                            resources.getString(2131886130).replaceFirstChar { it.uppercaseChar() }
                        CourseFilterType.OPEN_FOR_PLUS ->
                            if (plusEnabled) {
                                ""
                            } else {
                                resources.getString(2131887279).replaceFirstChar { it.uppercaseChar() }
                            }
                    }
                    val image = when (filter) {
                        CourseFilterType.ALL_COURSES -> null
                        CourseFilterType.OPEN_FOR_PLUS -> if (plusEnabled) 2131231407 else null
                    }
                    SearchCourseByCategoryRow(
                        filter = filter,
                        label = label,
                        image = image,
                        selected = false
                    )
                }
            )

            // Every row was just built unselected, so this call always proceeds: it empties the
            // courses and removes the catalog.
            viewModel.selectFilter(CourseFilterType.ALL_COURSES)
        }

        // This runs last so the request sees the category and catalog set above. It is skipped if
        // a page is already loading.
        viewModel.requestCategoryCourses()
    }

}
