/*
 * Sealed root for course events; CourseClosedEvent extends it here.
 */
package app.events4

sealed class CourseEventBase
