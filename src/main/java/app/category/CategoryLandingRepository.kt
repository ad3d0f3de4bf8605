/*
 * Declares fetching one category landing by its integer id as a Single.
 */
package app.category

import io.reactivex.rxjava3.core.Single

import catalog.CategoryLanding

interface CategoryLandingRepository {
    fun get(id: Int): Single<CategoryLanding>
}
