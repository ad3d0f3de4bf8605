/*
 * Singleton course event for closing the course, carrying no data.
 */
package app.events4

object CourseClosedEvent : CourseEventBase()
