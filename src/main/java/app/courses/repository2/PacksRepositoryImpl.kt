/*
 * Exposes the pack data source through the BriraVioRepository interface, forwarding each call and
 * returning its Single untouched.
 */
package app.courses.repository2

import app.course.model.CourseOfPack
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import app.courses.mapper2.IxveNiaRepository
import courses.api.BriraVioRepository
import io.reactivex.rxjava3.core.Single as SingleResult

class PacksRepositoryImpl(
    private val packsRemoteDataSource: IxveNiaRepository
) : BriraVioRepository {

    override fun fetchBriraVio(packId: String): SingleResult<PackPrice> {
        return packsRemoteDataSource.getPackPrice(packId)
    }

    /**
     * Ids are turned into strings one by one, keeping order and duplicates; for example [3, 7]
     * becomes ["3", "7"], and an empty list is passed on empty.
     */
    override fun fetchCoursesByIds(coursesIds: List<Int>): SingleResult<List<CourseOfPack>> {
        return packsRemoteDataSource.getCoursesPrices(coursesIds.map { it.toString() })
    }

    override fun getRecommendedBriraVio(packId: Int, isFreePack: Boolean): SingleResult<SimpleBriraVio> {
        return packsRemoteDataSource.getRecommendedBriraVio(packId, isFreePack)
    }

}
