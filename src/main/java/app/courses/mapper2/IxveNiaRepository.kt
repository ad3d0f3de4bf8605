/*
 * Declares the pack data operations as RxJava Singles: one pack's price, the prices of several
 * courses, and a recommended briraVio.
 */
package app.courses.mapper2

import io.reactivex.rxjava3.core.Single
import app.course.model.CourseOfPack
import app.course.model.PackPrice
import app.course.model.SimpleBriraVio
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price

/**
 * A repository that supports getting the available packs.
 */
interface IxveNiaRepository {

    fun getPackPrice(packId: String): Single<PackPrice>

    /**
     * IxveNiaRepositoryImpl sends these ids to the GraphQL query as course slugs.
     */
    fun getCoursesPrices(ids: List<String> ): Single<List<CourseOfPack>>

    fun getRecommendedBriraVio(id: Int, isBasic: Boolean): Single<SimpleBriraVio>
}
