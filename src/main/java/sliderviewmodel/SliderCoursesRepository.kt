package sliderviewmodel

import app.courses.mapper2.CourseApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course

/** The courses of a slider, fetched by their ids. */
class SliderCoursesRepository(private val courseApi: CourseApi) {

    /** Each course of [ids] in the given order; a course that fails to load is left out. */
    fun getCourses(ids: List<Int>): Single<List<Course>> =
        Maybe.concat(ids.map { courseApi.getBasicLanding(it).toMaybe().onErrorComplete() }).toList()
            .map { it.toList() }
}
