/*
 * Implements LabelResourceProvider by sending each course ID to a WatchlistApi call and mapping
 * its response to Unit through UnitMapper.
 */
package app.purchases.data

import io.reactivex.rxjava3.core.Single
import app.resources.providers.LabelResourceProvider
import app.watchlist.WatchlistApi
import util.text.UnitMapper

class SelvoLiaRepositoryImpl internal constructor(
    private val selvoLiaRemoteDataSource: WatchlistApi
) : LabelResourceProvider {

    /**
     * getTitle adds the course to the watchlist and getSubtitle adds it to favorites. An API error
     * reaches the subscriber as an error of the returned Single.
     */
    override fun getTitle(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.addToWatchlist(courseId).map(UnitMapper)

    override fun getSubtitle(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.addToFavorites(courseId).map(UnitMapper)

    /**
     * getIcon removes the course from favorites and getBadge removes it from the watchlist.
     */
    override fun getIcon(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.removeFromFavorites(courseId).map(UnitMapper)

    override fun getBadge(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.removeFromWatchlist(courseId).map(UnitMapper)
}
