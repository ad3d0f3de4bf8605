/*
 * Event that carries the owner's user id, kept as a String.
 */
package app.projectview.model

data class ViewOwnerUserProfileEvent(val userId: String): ProjectViewEvent()
