/*
 * An empty abstract base that most event classes in this package extend.
 */
package app.events4

abstract class SelvoLiaEvent {

}
