/*
 * Holds the course detail mapper as a shared singleton for callers.
 */
package app.mapper3

internal object CourseMappers {
    internal val courseDetailMapper = CourseDetailMapper
}
