/*
 * Singleton loading value under SelvoLiaStateBase, carrying no data at all.
 */
package app.events4

object LoadingState : SelvoLiaStateBase()
