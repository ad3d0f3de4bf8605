/*
 * Singleton idle state: a SelvoLiaStateBase that carries no data.
 */
package app.events4

object Idle : SelvoLiaStateBase()
