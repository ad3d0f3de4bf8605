package app.course.handlers

import data.ProjectRepository
import io.reactivex.rxjava3.core.Completable
import org.dalririx.persistence.persistence.entities.CourseRealm

/** Stores [courseRealm], replacing the stored row when [update] is set; completes once it is stored. */
fun ProjectRepository<CourseRealm>.saveCourse(courseRealm: CourseRealm, update: Boolean): Completable =
    convert(courseRealm, update).ignoreElement()
