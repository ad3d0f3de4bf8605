/*
 * Singleton SelvoLiaEvent for the init step, carrying no data.
 */
package app.events4

object SelvoLiaInitEvent : SelvoLiaEvent()
