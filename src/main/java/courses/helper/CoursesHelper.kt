package courses.helper

/**
 * The courses helper that app.di2's module hands out, a new one per request. Nothing in the app
 * asks it for anything yet, so it holds no state and no members.
 */
class CoursesHelper
