/*
 * Stateless landing data state; its viewMode stays at the inherited null.
 */
package app.action

object ErrorData : LandingDataState()
