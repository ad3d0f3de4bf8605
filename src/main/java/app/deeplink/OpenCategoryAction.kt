/*
 * When run, picks the screen for a my-courses link. An empty access token opens login. A query
 * matching RECOMMENDED_COURSES_PATTERN opens a popular-order category that excludes purchased
 * courses. Anything else opens my courses.
 */
package app.deeplink

import app.navigation.AppNavigator
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder
import app.content3.NavigationOrigin

internal class OpenCategoryAction(
    val source: MyCoursesHandler,
    val navigator: AppNavigator,
    val query: String
) : () -> Unit {

    override fun invoke() {
        // The token is checked first, so a signed-out user reaches login even on a recommended
        // link.
        val tokenLength = source.session.accessToken.length

        if (tokenLength == 0) {
            navigator.openLogin()
        } else if (MyCoursesHandler.RECOMMENDED_COURSES_PATTERN.matches(query)) {
            navigator.openCategory(
                Category(
                    id = source.uriUtils.getCategoryId(query),
                    order = CategoryOrder.POPULAR,
                    filters = setOf(CategoryFilter.EXCLUDE_PURCHASED),
                ),
                NavigationOrigin.DEEP_LINK,
                false,
            )
        } else {
            navigator.openMyCourses()
        }
    }

}
