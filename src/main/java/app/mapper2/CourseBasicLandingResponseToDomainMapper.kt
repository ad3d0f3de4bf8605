package app.mapper2

/**
 * The basic-landing mapper that CourseApiImpl is handed; CourseApiImpl maps that response inline
 * (see getBasicLanding) and calls none of its members.
 */
class CourseBasicLandingResponseToDomainMapper
