package app.mapper2

/**
 * The landing's course mapper, one of the course-mapping singles of the course landing module; nothing
 * that is handed it calls any of its members.
 */
class CourseMapper
