package org.dalririx.courses_core.data.worker

import courses.CourseRepository
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.NewCourses

/** Keeps [newCourses] as the courses shown as new; hands them on once kept. */
internal fun CourseRepository.markCourseNew(newCourses: NewCourses): Single<NewCourses> =
    saveNewCourses(newCourses).toSingleDefault(newCourses)
