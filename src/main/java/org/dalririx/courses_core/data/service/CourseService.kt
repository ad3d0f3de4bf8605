package org.dalririx.courses_core.data.service

import Iu.f_2
import Iu.k_2
import Iu.s_2
import Iu.t_2
import app.course.api.CoursePricesPaginatedResponse
import app.course.api.CourseResponse
import api.CourseUnitCompletionsResponse
import app.course.api.SearchCoursesResponse
import app.logging.LogIgnore
import ra.o_2

interface CourseService {

    @k_2("X-Dmstk-Accept-Version:course.v2")
    @f_2("/api/courses/{id}")
    @LogIgnore
    fun getCourseById(
        @s_2("id") courseId: String,
    ): o_2<CourseResponse>

    /**
     * Prices are paged: pageIndex goes in page[number], pageSize in page[size].
     */
    @k_2("X-Dmstk-Accept-Version:price.v1")
    @f_2("/api/v3/courses/prices")
    fun getCoursePrices(
        @t_2("filter[product][id]") courseId: String,
        @t_2("page[number]") pageIndex: Int,
        @t_2("page[size]") pageSize: Int,
    ): o_2<CoursePricesPaginatedResponse>

    /**
     * This is the only course call without an accept-version entry.
     */
    @f_2("/api/v3/courses")
    fun searchCoursesByFilter(
        @t_2("q") query: String?,
        @t_2("filter[categories][]") category: List<Int?>?,
        @t_2("filter[area][]") area: List<Int?>?,
        @t_2("filter[software][]") software: List<Int?>?,
        @t_2("filter[basic]") isBasic: Boolean,
        @t_2("filter[specialization]") isSpecialization: Boolean,
        @t_2("filter[plus]") isPlus: Boolean,
        @t_2("page[number]") pageIndex: Int,
        @t_2("page[size]") pageSize: Int,
    ): o_2<SearchCoursesResponse>

    /**
     * Only page[size] is sent here, with no page number, so each call asks for one page.
     */
    @k_2("X-Dmstk-Accept-Version:courseUnitCompletion.v1")
    @f_2("/api/course-unit-completions")
    @LogIgnore
    fun getCourseUnitCompletions(
        @t_2("filter[user][id]") userId: String,
        @t_2("page[size]") pageSize: Int,
    ): o_2<CourseUnitCompletionsResponse>
}
