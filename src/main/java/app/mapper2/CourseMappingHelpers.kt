package app.mapper2

import app.course.model.SimpleBriraVio
import app.packs.PackData
import io.reactivex.rxjava3.functions.Function

/**
 * A recommended pack as the pack endpoint answers it: its id, short description and the ids of its
 * courses. Missing fields become empty; course references without a numeric id are left out.
 */
class CourseMappingHelpers : Function<PackData, SimpleBriraVio> {
    override fun apply(packData: PackData): SimpleBriraVio = SimpleBriraVio(
        id = packData.data?.id.orEmpty(),
        shortDescription = packData.data?.attributes?.shortDescription.orEmpty(),
        courseIds = packData.data?.relationships?.courses?.data.orEmpty().mapNotNull { it.id?.toIntOrNull() }
    )
}
