/*
 * Opens a course search limited to basics courses from a deep link. matches needs "basics" in the
 * filters value and neither "area" nor "category". createRoute keeps only the order and the sort
 * label from the URI and passes the navigator call to createTransformedStore.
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

class BasicsCategoryRoute(private val uriUtils: SearchLabelResolver) : DeepLinkRoute {

    override fun matches(uri: String): Boolean =
        with(uriUtils.getQueryValue(uri, "filters")) {
            contains("basics") && !contains("area") && !contains("category")
        }

    override fun createRoute(uri: String, navigator: AppNavigator) =
        with(uriUtils) {
            val order = CategoryOrder.getOrderByName(getQueryValue(uri, "order"))
            // The filter list is fixed, so any other filters tokens and any filterParams in the
            // URI are ignored, and no filterParams argument is passed.
            val category = Category(
                title = getSortLabel(uri),
                order = order,
                filter = listOf(CategoryFilter.EXCLUDE_PURCHASED, CategoryFilter.BASICS)
            )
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
