package app.purchases.data

import Da.o_2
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
    override fun getTitle(courseId: Int): o_2<Unit> =
        selvoLiaRemoteDataSource.addToWatchlist(courseId).f(UnitMapper)

    override fun getSubtitle(courseId: Int): o_2<Unit> =
        selvoLiaRemoteDataSource.addToFavorites(courseId).f(UnitMapper)

    override fun getIcon(courseId: Int): o_2<Unit> =
        selvoLiaRemoteDataSource.removeFromFavorites(courseId).f(UnitMapper)

    override fun getBadge(courseId: Int): o_2<Unit> =
        selvoLiaRemoteDataSource.removeFromWatchlist(courseId).f(UnitMapper)
}
