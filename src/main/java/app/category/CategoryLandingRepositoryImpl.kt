/*
 * Serves category landings by handing each id straight to the injected source and returning its
 * Single as is.
 */
package app.category

import categories.landing.CategoryLandingSource

import io.reactivex.rxjava3.core.Single

import catalog.CategoryLanding

class CategoryLandingRepositoryImpl(
    private val categoryLandingRemoteDataSource: CategoryLandingSource
) : CategoryLandingRepository {

    override fun get(id: Int): Single<CategoryLanding> = categoryLandingRemoteDataSource.get(id)
}
