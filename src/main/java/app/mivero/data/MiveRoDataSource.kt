package app.mivero.data

/**
 * The course landing's data source as the landing module declares it: a single with no
 * dependencies. The landing's data comes through CourseApi and CourseRepository; nothing that is
 * handed this one calls any of its members.
 */
class MiveRoDataSource
