/*
 * Event that carries the URL text to share. As a data class, two events are equal when their
 * strings match.
 */
package app.projectview.model

data class ShareProjectUrlEvent(val urlToShare: String) : ProjectViewEvent()
