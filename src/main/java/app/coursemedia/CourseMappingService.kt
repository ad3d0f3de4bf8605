package app.coursemedia

/**
 * The course-mapping service that the course landing module declares as a single with no
 * dependencies; nothing that is handed it calls any of its members.
 */
class CourseMappingService
