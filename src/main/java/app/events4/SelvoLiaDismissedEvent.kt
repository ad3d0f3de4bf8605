/*
 * A SelvoLiaEvent with no payload; as an object, every use shares one instance.
 */
package app.events4

object SelvoLiaDismissedEvent : SelvoLiaEvent() {

}
