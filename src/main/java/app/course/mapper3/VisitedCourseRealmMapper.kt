package app.course.mapper3

import app.course.mapping2.Course2

/** A stored visited-course row as the visited course it records (see Course2.fromRealmMapper). */
internal val VisitedCourseRealmMapper = Course2.fromRealmMapper
