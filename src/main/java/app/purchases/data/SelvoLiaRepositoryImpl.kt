package app.purchases.data

import io.reactivex.rxjava3.core.Single
import app.resources.providers.LabelResourceProvider
import app.watchlist.WatchlistApi
import util.text.UnitMapper

class SelvoLiaRepositoryImpl(
    private val selvoLiaRemoteDataSource: WatchlistApi
) : LabelResourceProvider {

    /**
     * Each override makes the WatchlistApi call written in its body, whatever its own name says,
     * then maps the result through UnitMapper.
     */
    override fun getTitle(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.addToWatchlist(courseId).f(UnitMapper)

    override fun getSubtitle(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.addToFavorites(courseId).f(UnitMapper)

    override fun getIcon(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.removeFromFavorites(courseId).f(UnitMapper)

    override fun getBadge(courseId: Int): Single<Unit> =
        selvoLiaRemoteDataSource.removeFromWatchlist(courseId).f(UnitMapper)
}
