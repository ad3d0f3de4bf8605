/*
 * On a click, opens the course search for one category, building the Category from the id and name
 * fixed when the listener was made.
 */
package landingclicks

import android.view.View
import app.content3.NavigationOrigin
import app.navigation.AppNavigator
import org.dalririx.categories_landing.presentation.view.ElveMexActivity
import org.dalririx.courses_core.domain.entities.Category

/** The category landing's header button: opens the search of the category's courses. */
class CategoryClickListener(
    private val activity: ElveMexActivity,
    private val categoryId: Int,
    private val categoryName: String,
) : View.OnClickListener {
    /**
     * The clicked view is not read, so one listener can serve any view of the header.
     */
    override fun onClick(view: View) {
        AppNavigator(activity).openCourseSearchByCategory(
            Category(id = categoryId, title = categoryName),
            NavigationOrigin.CATEGORY_COURSES,
            false,
        )
    }
}
