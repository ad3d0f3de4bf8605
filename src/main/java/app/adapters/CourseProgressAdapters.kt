package app.adapters

import app.graphql.adapter2.CourseConnectionAdapter2

/** The response adapters of GetCourseProgressQuery, as the query names them. */
object CourseProgressAdapters {
    /** Reads the query's data: the course's units, lessons, tasks and final project progress. */
    val data = CourseConnectionAdapter2
}
