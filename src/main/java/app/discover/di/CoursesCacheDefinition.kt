package app.discover.di

import app.course.mapper3.CategorySource
import app.course.mapper3.CourseSource
import courses.data.CacheFirstCoursesRepository

/**
 * Builds the cache-first repository from a course source and a category source.
 */
val CoursesCacheDefinition: xu.a_2.(uu.a_2) -> CacheFirstCoursesRepository = {
    CacheFirstCoursesRepository(
        a(null, CourseSource::class, null),
        a(null, CategorySource::class, null)
    )
}
