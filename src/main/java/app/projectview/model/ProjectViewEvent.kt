/*
 * Sealed root for view events, so a when over its subclasses can be exhaustive.
 */
package app.projectview.model

sealed class ProjectViewEvent
