package app.mapper2

/**
 * The course-catalog mapper that the course landing module declares as a single; nothing that is
 * handed it calls any of its members.
 */
class CourseCatalogMapper
