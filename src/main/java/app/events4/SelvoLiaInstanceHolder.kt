/*
 * A singleton object with no members, so every reference yields one shared instance.
 */
package app.events4

object SelvoLiaInstanceHolder
