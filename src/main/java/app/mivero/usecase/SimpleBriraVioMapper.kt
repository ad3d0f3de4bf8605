/*
 * Maps a SimpleBriraVio to a Single that zips the pack's price fetch with its courses fetch and
 * combines them through PackPriceCombiner; if either fetch or the combiner fails, the Single
 * fails.
 */
package app.mivero.usecase

import app.course.model.FullBriraVio
import app.course.model.SimpleBriraVio
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SimpleBriraVioMapper(private val context: PackContext, private val packId: Int) : Function<SimpleBriraVio, Single<FullBriraVio>> {
    override fun apply(pack: SimpleBriraVio): Single<FullBriraVio> =
        context.packsRepository.run {
            Single.zip(
                fetchBriraVio(pack.id),
                fetchCoursesByIds(pack.courseIds),
                PackPriceCombiner(context, pack, packId)
            )
        }
}
