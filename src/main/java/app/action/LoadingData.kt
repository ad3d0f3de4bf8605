/*
 * Stateless landing data state that also inherits a null viewMode.
 */
package app.action

object LoadingData : LandingDataState()
