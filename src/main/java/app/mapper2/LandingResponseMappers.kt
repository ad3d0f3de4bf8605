package app.mapper2

import app.courses.mapper2.CourseDetailMapper
import app.courses.mapper2.CoursePriceMapper
import app.courses.mapper2.RecommendedCoursesResponseMapper

/** The landing's course-detail mapper, under the name CourseApiImpl is handed it by. */
typealias CourseDetailResponseToDomainMapper = CourseDetailMapper

/** The landing's course-price mapper, under the name CourseApiImpl is handed it by. */
typealias CoursePriceResponseToDomainMapper = CoursePriceMapper

/** The recommended-courses mapper, under the name CourseApiImpl is handed it by. */
typealias RecommendedCoursesMapper = RecommendedCoursesResponseMapper
