/*
 * Sealed root type for course states; it declares no members of its own.
 */
package app.action

sealed class CourseBaseState
