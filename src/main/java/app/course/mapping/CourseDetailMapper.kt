package app.course.mapping

/** The landing's course-detail mapper, under the name CourseDetailMapperDefinition builds it by. */
typealias CourseDetailMapper = app.courses.mapper2.CourseDetailMapper
