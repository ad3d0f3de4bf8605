/*
 * Course event that holds a single sourceTab flag and compares by value.
 */
package app.events4

data class ProjectsSelectedState(val sourceTab: Boolean) : CourseEventBase()
