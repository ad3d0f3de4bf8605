/*
 * Declares ExitAction as a single stateless CourseBaseState instance with no data.
 */
package app.action

object ExitAction : CourseBaseState()
