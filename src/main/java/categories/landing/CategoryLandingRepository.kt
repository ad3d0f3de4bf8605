/*
 * Fetches one page of category landing data from the service and maps the response into a
 * timeline.
 */
package categories.landing

import io.reactivex.rxjava3.core.Single
import app.course.mapper2.FutureTimestampMapperHolder
import org.dalririx.categories_landing.data.service.CategoryService

class CategoryLandingRepository(
    val service: CategoryService,
    val categoryLandingMapper: FutureTimestampMapperHolder
) : CategoryLandingSource {

    override fun get(page: Int): Single<FutureCategoriesTimeline> {
        // The first argument is fixed at 1; only the page number varies between calls.
        return service.getCategory(1, page)
            .map(categoryLandingMapper::map)
    }
}
