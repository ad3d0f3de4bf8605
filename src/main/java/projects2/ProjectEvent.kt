/*
 * Sealed root of the project events, so a when over its subclasses can be checked for
 * exhaustiveness.
 */
package projects2

sealed class ProjectEvent
