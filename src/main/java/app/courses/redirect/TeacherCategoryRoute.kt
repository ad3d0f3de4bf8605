/*
 * Opens a course search by category from a deep link whose filters name a teacher. matches reads
 * only the filters query value. createRoute also reads order and filterParams, builds a Category
 * and passes the navigator call to createTransformedStore, returning the Single that call gives
 * back.
 */
package app.courses.redirect

import app.content3.NavigationOrigin
import app.navigation.AppNavigator
import app.search.labels.SearchLabelResolver
import app.serialization.SerializerHelpers.createTransformedStore
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder

class TeacherCategoryRoute(private val uriUtils: SearchLabelResolver) : DeepLinkRoute {

    /**
     * This is a substring test, so text such as "teachers" also matches, even when no split token
     * equals CategoryFilter.TEACHER.type and the teacher value stays null.
     */
    override fun matches(uri: String): Boolean =
        uriUtils.getQueryValue(uri, "filters").contains("teacher")

    override fun createRoute(uri: String, navigator: AppNavigator) =
        with(uriUtils) {
            val order = CategoryOrder.getOrderByName(getQueryValue(uri, "order"))
            val priceRange = getQueryValue(uri, "filterParams")
            // Purchased courses are always excluded; duplicate filters are dropped.
            val categoryFilters = getQueryValue(uri, "filters")
                .split("-")
                .plus("EXCLUDE_PURCHASED".uppercase())
                .toSet()
                .toList()
            // Set only when the teacher filter type is listed and filterParams is non-empty. toInt
            // would throw on non-numeric text, so toIntOrNull leaves it null.
            val teacher = if (categoryFilters.contains(CategoryFilter.TEACHER.type) && priceRange.isNotEmpty()) {
                priceRange.toIntOrNull()
            } else {
                null
            }
            // For filters "teacher-free" and filterParams "9", the tokens are ["teacher", "free",
            // "EXCLUDE_PURCHASED"], and each goes through getFilterByName. filterParams becomes 9
            // only if TEACHER's type is "teacher".
            val category = Category(
                title = getSortLabel(uri),
                order = order,
                filter = categoryFilters.map { CategoryFilter.getFilterByName(it) },
                filterParams = teacher
            )
            // Taken from the built Category, so it follows however Category derives its catalog
            // from these inputs.
            val isDeeplinking = category.catalog != Catalog.PLUS
            createTransformedStore {
                navigator.openCourseSearchByCategory(
                    category = category,
                    origin = NavigationOrigin.DEEP_LINK,
                    isDeeplinking = isDeeplinking
                )
            }
        }
}
