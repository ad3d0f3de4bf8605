/*
 * Singleton resume event, compared by identity since it carries no data.
 */
package app.viewstate

object ResumeEvent : BaseEvent2()
