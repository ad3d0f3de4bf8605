package app.callbacks

import app.course.mapper3.CourseRepositoryImpl
import data.ProjectRepository
import io.reactivex.rxjava3.core.Single

/** The repository's stored courses, as the cache callbacks look them up. */
val CourseRepositoryImpl.courseStore get() = persistenceCourse

/** The stored entry with this course id. */
fun <T> ProjectRepository<T>.findCourse(id: String): Single<T> = getById(id)
