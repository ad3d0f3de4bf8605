package app.mivero.usecase

import app.course.model.FullBriraVio
import app.course.model.SimpleBriraVio
import ra.o_2
import ua.i_2

internal class SimpleBriraVioMapper(private val context: PackContext, private val packId: Int) : i_2<SimpleBriraVio, o_2<FullBriraVio>> {
    /**
     * Combines the pack price and its courses through PackPriceCombiner; packId is passed on
     * unchanged.
     */
    override fun apply(pack: SimpleBriraVio): o_2<FullBriraVio> =
        context.packsRepository.run {
            o_2.o(
                fetchBriraVio(pack.id),
                fetchCoursesByIds(pack.courseIds),
                PackPriceCombiner(context, pack, packId)
            )
        }
}
