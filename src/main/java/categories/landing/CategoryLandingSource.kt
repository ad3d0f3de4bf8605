/*
 * Contract for loading one page of the category landing timeline.
 */
package categories.landing

import io.reactivex.rxjava3.core.Single

interface CategoryLandingSource {

    fun get(page: Int): Single<FutureCategoriesTimeline>
}
