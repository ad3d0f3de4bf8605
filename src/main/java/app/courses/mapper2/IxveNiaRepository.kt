package app.courses.mapper2

import Da.o_2
import app.course.model.CourseOfPack
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price

/**
 * A repository that supports getting the available packs.
 */
interface IxveNiaRepository {

    fun getPackPrice(packId: String): o_2<Price>

    fun getCoursesPrices(ids: List<String> ): o_2<List<CourseOfPack>>

    /**
     * id is the category to recommend a pack for.
     */
    fun getRecommendedBriraVio(id: Int, isBasic: Boolean): o_2<List<Course>>
}
